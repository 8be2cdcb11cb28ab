package app.tls;

import dav.DavRequest;
import errors.DavException;
import net.jalvovia.ResponseParser;

import javax.xml.parsers.DocumentBuilderFactory;

import org.simpleframework.xml.stream.InputNode;
import org.w3c.dom.Element;

/**
 * Base of the WebDAV response parsers.
 */
public abstract class ObservableUtils implements ResponseParser {
    /** The bidi runs of one editor line (sora-editor's TextBidi.getDirections). */
    public static app.spans.SpanRanges load(app.prefs.LineInfo line) {
        io.github.rosemoe.sora.text.bidi.Directions found = io.github.rosemoe.sora.text.bidi.TextBidi.getDirections(line.line);
        long[] runs = new long[found.getRunCount()];
        for (int i = 0; i < runs.length; i++) {
            runs[i] = io.github.rosemoe.sora.util.IntPair.pack(found.getRunStart(i), found.isRunRtl(i) ? 1 : 0);
        }
        return new app.spans.SpanRanges(runs, found.getLength());
    }

    /** Kotlin's lazy(mode, initializer); mode 1 synchronized, 2 publication, 3 none. */
    public static kotlin.Lazy lazy(int mode, kotlin.jvm.functions.Function0 initializer) {
        return kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    /** A system property (android.os.SystemProperties.get), "" when it cannot be read. */
    public static String getProperty(String name) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /** Throws unless the status is 2xx. */
    public static void drain(DavRequest req) throws DavException {
        if (req.statusCode < 200 || req.statusCode > 299) {
            throw new DavException("Unexpected response", req.statusCode, req.reason);
        }
    }

    /** Throws unless the status is 2xx (drain under the response handlers' other name). */
    public static void checkResponse(DavRequest req) throws DavException {
        drain(req);
    }

    /** A DOM element with the node's namespace, prefixed name and text (its children are not kept). */
    public static Element readNode(InputNode node) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element element = factory.newDocumentBuilder().newDocument()
                .createElementNS(node.getReference(), node.getPrefix() + ":" + node.getName());
        element.setTextContent(node.getValue());
        return element;
    }
}
