/*
 * Gathers several unrelated callback implementations in one class, and the int type fixed at
 * construction picks the behaviour of onEvent and getVariableNames. For tab indicators,
 * getTabBounds works out each tab's box and updateIndicator animates the selected indicator's left
 * and right edges between two tabs. parse turns a DAV multistatus response body into a list of
 * DavResource. The remaining methods forward to a model loader registry, the package manager or
 * view padding, or return fixed values.
 */
package ui.layout;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.thegrizzlylabs.sardineandroid.model.Multistatus;
import com.thegrizzlylabs.sardineandroid.model.Response;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import d8.InterpolationUtils;

import g7.ModelCallback;
import g7.ModelLoader;
import g7.ModelLoaderRegistry;
import g7.ModelLoaderWrapper;
import g7.ResourceModel;

import app.dav.DavResource;

import h5.IndexMapper;

import errors.DavException;

import hg.ItemHolder;

import i9.ContentMeasurable;

import net.jalvovia.ResponseParser;

import j7.StateListener;

import app.dav.xml.XmlReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import app.keys.VariableProvider;

import okhttp3.ResponseBody;
import dav.DavRequest;

import oc.Logger;

import org.xml.sax.SAXException;

import app.tls.ObservableUtils;

import v8.DisplayUtils;
import v8.PaddingState;
import v8.ViewListener;

import app.coroutine.EventCallback;

import z3.InsetsCompat;

public class TabIndicatorAdapter implements IndexMapper, ModelCallback, ItemHolder, ViewListener, ResponseParser,
        StateListener, EventCallback, VariableProvider {
    /**
     * Type 1 ignores every event, types 25 to 28 each pick a variable-name group, and any other
     * value gets the default date and time names.
     */
    public final int type;

    public static TabIndicatorAdapter instance;

    public TabIndicatorAdapter(int type) {
        this.type = type;
    }

    private final void ignoreEvent(int message, Object args) {}

    @Override
    public int mapIndex(int index) {
        return 0;
    }

    @Override
    public void onEvent(int message, Object args) {
        // For types other than 1, args for messages 6 to 8 must be a Throwable, or the cast throws
        // ClassCastException; every other message does nothing.
        switch (type) {
            case 1:
                break;
            default:
                if (message != 6 && message != 7 && message != 8) {
                    break;
                }
                // Events 6 to 8 carry a Throwable
                Throwable error = (Throwable) args;
                break;
        }
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap, BitmapPool pool) {}

    @Override
    public void onPrepare() {}

    /**
     * A null tab gives an empty rect. Full view bounds are used when tabLayout.isTabIndicatorFullWidth() is set or the
     * tab cannot report its content size; otherwise a content-sized box is centred on the tab.
     */
    public static RectF getTabBounds(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        if (tabLayout.isTabIndicatorFullWidth() || !(tab instanceof ContentMeasurable)) {
            return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        }

        ContentMeasurable label = (ContentMeasurable) tab;

        int w = label.getContentWidth();
        int h = label.getContentHeight();
        // Content narrower than 24dp is widened to 24dp in pixels; for example, if 24dp is 48px
        // and the content is 30px wide, the box spans 24px on either side of the label's centre.
        int minSize = (int) DisplayUtils.dpToPx(label.getContext(), 24);
        if (w < minSize) {
            w = minSize;
        }

        int labelLeft = label.getLeft();
        int labelCenterX = (label.getRight() + labelLeft) / 2;
        int labelTop = label.getTop();
        int labelCenterY = (label.getBottom() + labelTop) / 2;
        // Half sizes centre the box on the label's midpoint, and integer division rounds odd sizes
        // down.
        int excluded = w / 2;
        int excluded1 = h / 2;
        // The value named left is the box's top edge and top is its bottom edge, matching the
        // RectF argument order (left, top, right, bottom) used below.
        int left = labelCenterY - excluded1;
        int top = labelCenterX / 2 + labelCenterY;
        return new RectF(labelCenterX - excluded,
                left, labelCenterX + excluded, top);
    }

    public void updateIndicator(TabLayout tabLayout, View startView,
                                View endView, float tabIndicatorAnimationProgress,
                                Drawable tabSelectedIndicator) {
        // Only the horizontal edges move: left and right are each interpolated by the animation
        // progress from the start tab's value to the end tab's, while top and bottom keep the
        // drawable's current bounds.
        RectF startBounds = getTabBounds(tabLayout, startView);
        RectF endBounds = getTabBounds(tabLayout, endView);
        int left = (int) startBounds.left;
        int right = (int) endBounds.left;
        int interpolatedLeft = InterpolationUtils.interpolate(left,
                tabIndicatorAnimationProgress, right);
        int interpolatedTop = tabSelectedIndicator.getBounds().top;
        int interpolatedRight = InterpolationUtils.interpolate(
                (int) startBounds.right, tabIndicatorAnimationProgress, (int) endBounds.right);
        int interpolatedBottom = tabSelectedIndicator.getBounds().bottom;
        tabSelectedIndicator.setBounds(interpolatedLeft, interpolatedTop,
                interpolatedRight, interpolatedBottom);
    }

    @Override
    public ModelLoader build(
            ModelLoaderRegistry loaderRegistry) {
        // Builds a new wrapper on each call around the loader the registry gives for ResourceModel
        // inputs that produce an InputStream.
        return new ModelLoaderWrapper(loaderRegistry
                .build(ResourceModel.class, InputStream.class), 1);
    }

    public Signature[] getSignatures(
            PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no installed package has that name; the signatures
        // array holds the package's signing certificates.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures;
    }

    @Override
    public String[] getVariableNames() {
        // Each call returns a new array: 25 gives the clipboard name, 26 comment markers, 27 line,
        // cursor and selection names, 28 random values, and any other type the date and time list.
        switch (type) {
            case 25:
                return new String[]{"CLIPBOARD"};
            case 26:
                return new String[]{"LINE_COMMENT", "BLOCK_COMMENT_START", "BLOCK_COMMENT_END"};
            case 27:
                return new String[]{"TM_CURRENT_LINE", "TM_LINE_INDEX", "TM_LINE_NUMBER",
                        "CURSOR_INDEX", "CURSOR_NUMBER", "TM_CURRENT_WORD", "SELECTION",
                        "TM_SELECTED_TEXT"};
            case 28:
                return new String[]{"RANDOM", "RANDOM_HEX", "UUID"};
            default:
                return new String[]{"CURRENT_YEAR", "CURRENT_YEAR_SHORT", "CURRENT_MONTH",
                        "CURRENT_DATE", "CURRENT_HOUR", "CURRENT_MINUTE", "CURRENT_SECOND",
                        "CURRENT_DAY_NAME", "CURRENT_DAY_NAME_SHORT", "CURRENT_MONTH_NAME",
                        "CURRENT_MONTH_NAME_SHORT", "CURRENT_SECONDS_UNIX"};
        }

    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view,
                                            InsetsCompat insets, PaddingState padding) {
        // The insets are added onto the passed PaddingState, so after the call its fields hold the
        // earlier padding plus the insets.
        padding.bottom += insets.getBottom();
        boolean isLtr = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = insets.getLeft();
        int right = insets.getRight();
        // When the layout direction is RTL, the right inset becomes start padding and the left
        // inset becomes end padding; otherwise left maps to start.
        int start = isLtr ? right : left;
        int end = isLtr ? left : right;
        padding.start += start;
        padding.end += end;
        view.setPaddingRelative(padding.start,
                padding.top,
                padding.end,
                padding.bottom);
        // Returns the same insets object it received, with none consumed.
        return insets;
    }

    @Override
    public Object parse(DavRequest davRequest) throws IOException {
        ObservableUtils.checkResponse(davRequest);
        ResponseBody entity = davRequest.body;

        // A response with no body cannot be parsed, so it fails with the request's status code and
        // reason.
        if (entity == null) {
            throw new DavException("No entity found in response", davRequest.statusCode, davRequest.reason);
        } else {
            InputStream content = entity.byteStream();
            Multistatus multistatus = null;
            // Any failure while reading the XML becomes an IOException, and only SAX parse errors
            // are logged first.
            try {
                multistatus = (Multistatus) XmlReader.getInstance().read(Multistatus.class, content);
            } catch (SAXException e) {
                Logger.warn(e.getMessage(), e);
                throw new IOException("Not a valid DAV response", e);
            } catch (Exception e) {
                throw new IOException("Not a valid DAV response", e);
            }

            List<Response> responses = multistatus.getResponse();
            List<DavResource> resources = new ArrayList<>(responses.size());

            // A response that raises URISyntaxException is dropped, so the list can hold fewer
            // entries than the multistatus had.
            for (Response response : responses) {
                try {
                    resources.add(new DavResource(response));
                } catch (URISyntaxException e) {
                    String href = response.getHref();
                }
            }

            return resources;
        }

    }

    public boolean isEmptyText(CharSequence text) {
        return false;
    }
}
