package app.config.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import me.galrizo.normal.R;

import app.config.ui.DialogActionHandler;
import app.dispatch.DispatchLambda2;
import app.dispatch.SwitchLambda;
import app.backup.ui.ItemViewDelegate;
import app.ui4.HookConfigLayout;
import app.ui4.ListSection;
import gc.Action;
import app.config.io.ToastUtil;
import model.ConfigItem;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.ui.util.DialogUtils;
import app.data.CollectionEntity;
import z7.ValueListHolder;

/**
 * One Action whose behaviour is picked by actionId: 0 opens a collection entry, 1 opens its edit
 * dialog, and any other id takes the argument as a freshly loaded list.
 */
public final class HookConfigActions implements Action {
    public final int actionId;
    public final CollectionSheet switchMap;

    public HookConfigActions(CollectionSheet backupStateSwitchMap, int actionId) {
        this.actionId = actionId;
        this.switchMap = backupStateSwitchMap;
    }

    @Override // gc.Action
    public final Object invoke(Object obj) {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        CollectionSheet backupStateSwitchMap = this.switchMap;
        switch (actionId) {
            case 0:
                // The argument must be a CollectionEntity here, or the cast throws.
                CollectionEntity collectionEntity = (CollectionEntity) obj;
                // An expression with ${...} placeholders asks for their values first
                if (Pattern.compile("\\$\\{(.*)\\}").matcher(collectionEntity.getConfig()).find()) {
                    // The greedy check above only says a placeholder exists. This lazy pattern
                    // collects each name separately, so "a${x}b${y}" yields x and y. Duplicates
                    // and an empty "${}" are kept as entries.
                    Matcher matcher = Pattern.compile("\\$\\{(.*?)\\}").matcher(collectionEntity.getConfig());
                    ArrayList arrayList = new ArrayList();
                    while (matcher.find()) {
                        String group = matcher.group(1);
                        if (group != null) {
                            arrayList.add(group);
                        }
                    }
                    // The same map goes to the row delegate and the confirm handler, so both work
                    // on one set of entered values.
                    HashMap hashMap = new HashMap();
                    ValueListHolder valueListHolder2 = new ValueListHolder(arrayList, 6);
                    valueListHolder2.register(String.class, new ItemViewDelegate(new DispatchLambda2(3, hashMap), 2));
                    RecyclerView recyclerView = new RecyclerView(backupStateSwitchMap.getContext());
                    recyclerView.setAdapter(valueListHolder2);
                    recyclerView.setLayoutManager(new LinearLayoutManager(backupStateSwitchMap.getContext()));
                    Context context = backupStateSwitchMap.getContext();
                    String string = backupStateSwitchMap.getString(R.string.config_collection_edit_var);
                    String string2 = backupStateSwitchMap.getString(R.string.dialog_confirm);
                    String string3 = backupStateSwitchMap.getString(R.string.dialog_cancel);
                    Dialog createDialog = DialogUtils.showDialog(context, string, null, string2, new DialogActionHandler(collectionEntity, hashMap, backupStateSwitchMap, 2), string3, null, null, null, recyclerView);
                    createDialog.show();
                    Window window = createDialog.getWindow();
                    if (window != null) {
                        // Flags are cleared only after show(), on the shown dialog's window. A
                        // dialog without a window keeps them.
                        window.clearFlags(131080);
                    }
                } else {
                    // Without placeholders the entry is passed on at once, with no dialog.
                    backupStateSwitchMap.onItemSelected.invoke(collectionEntity);
                }
                return unit;
            case 1:
                CollectionEntity collectionEntity2 = (CollectionEntity) obj;
                kotlin.Lazy lazy = backupStateSwitchMap.jsonLazy;
                HookConfigLayout hookConfigLayout = new HookConfigLayout(backupStateSwitchMap.getContext());
                Object decoded;
                try {
                    Json json = (Json) lazy.getValue();
                    String expression = collectionEntity2.getConfig();
                    json.getSerializersModule();
                    decoded = json.decodeFromString(ConfigItem.Companion.serializer(), expression);
                } catch (Throwable e) {
                    decoded = new Failure(e);
                }
                ConfigItem configItem = (ConfigItem) (decoded instanceof Failure ? null : decoded);
                // A failed decode only shows a toast. The dialog still opens, with the config
                // field showing "null".
                if (configItem == null) {
                    ToastUtil.show(backupStateSwitchMap.getActivity(), backupStateSwitchMap.getString(R.string.common_error));
                }
                TextView configEditText = hookConfigLayout.getInputField();
                Json json2 = (Json) lazy.getValue();
                json2.getSerializersModule();
                // The nullable serializer lets a null item be encoded as "null" rather than
                // throwing.
                configEditText.setText(json2.encodeToString(BuiltinSerializersKt.getNullable(ConfigItem.Companion.serializer()), configItem));
                hookConfigLayout.getNameEditText().setText(collectionEntity2.getName());
                hookConfigLayout.getInputField().setOnFocusChangeListener(new FocusChangeListener(hookConfigLayout, 0));
                Context context2 = backupStateSwitchMap.getContext();
                ScrollView scrollView = new ScrollView(context2);
                // Full width, and the height wraps the form so the scroll view can scroll it.
                scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                scrollView.addView(hookConfigLayout);
                Context context3 = backupStateSwitchMap.getContext();
                String string4 = backupStateSwitchMap.getString(R.string.config_collection_edit_collection);
                String string5 = backupStateSwitchMap.getString(R.string.dialog_confirm);
                String string6 = backupStateSwitchMap.getString(R.string.dialog_cancel);
                String string7 = backupStateSwitchMap.getString(R.string.delete);
                // Confirm goes to the handler with the form and entry. The delete button runs the
                // switch lambda for this entry.
                DialogUtils.showDialog(context3, string4, null, string5, new DialogActionHandler(hookConfigLayout, backupStateSwitchMap, collectionEntity2, 3), string6, null, string7, new SwitchLambda(backupStateSwitchMap, 5, collectionEntity2), scrollView).show();
                return unit;
            default:
                List list = (List) obj;
                ValueListHolder valueListHolder = backupStateSwitchMap.listHolder;
                // The loaded list replaces the items wholesale before the refresh.
                valueListHolder.setItems(list);
                valueListHolder.refresh();
                // The root view must be a ListSection, or the cast fails. Its progress bar is
                // hidden once data arrives.
                View view = backupStateSwitchMap.contentView;
                ((ListSection) view).getProgressBar().hide();
                return unit;
        }
    }
}
