/*
 * Converts between XML and an entity class that keeps unmapped elements in its getAny list, for
 * the Simple XML framework. On read, a child whose name matches an @Element-annotated field is
 * deserialized by the Persister and passed to that field's setter. Other children with a namespace
 * prefix become DOM Elements in getAny, and unprefixed unknown ones are skipped. On write, the
 * getAny elements are emitted first, then each non-null annotated field through its getter. Both
 * directions use the annotatedFields map, which is rebuilt by reflection on each call.
 */
package app.dav.xml;

import com.thegrizzlylabs.sardineandroid.model.EntityWithAnyElement;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.w3c.dom.Element;

import app.tls.ObservableUtils;

public final class AnyElementConverter implements Converter {
    /**
     * type must extend EntityWithAnyElement and have a no-argument constructor, plus public get
     * and set methods named after each annotated field.
     */
    public final Persister persister;
    public final Class type;

    public AnyElementConverter(Persister persister, Class type) {
        this.persister = persister;
        this.type = type;
    }

    @Override
    public final Object read(InputNode node) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException, MalformedURLException, ParseException, ConvertException, PersistenceException, Exception {
        HashMap<String, Field> annotatedFields = annotatedFields();
        EntityWithAnyElement value = (EntityWithAnyElement) type.newInstance();
        List<Element> otherElements = value.getAny();
        while (true) {
            InputNode next = node.getNext();
            if (next == null) {
                break;
            }
            if (annotatedFields.containsKey(next.getName())) {
                Field field = annotatedFields.get(next.getName());
                // The setter name is built from the field name, so a field named status needs
                // setStatus taking exactly the field's type, or getMethod throws
                // NoSuchMethodException.
                Method m = type.getMethod("set" + field.getName().substring(0, 1).toUpperCase() + field.getName().substring(1), field.getType());
                m.invoke(value, persister.read(field.getType(), next));
            } else {

                if (next.getPrefix() != null && !next.getPrefix().isEmpty()) {
                    Element nextElement = ObservableUtils.readNode(next);
                    otherElements.add(nextElement);
                } else {
                    // Reading the child's own children to the end consumes them, so the outer loop
                    // resumes at the next sibling.
                    while (next.getNext() != null) {
                        // Ignore
                    }
                }
            }
        }
        return value;
    }

    @Override
    public final void write(OutputNode node, Object o) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ConvertException, PersistenceException, NodeException, Exception {
        EntityWithAnyElement value = (EntityWithAnyElement) o;
        for (Element e : value.getAny()) {
            // Only the element's name, namespace and text content are written.
            OutputNode child = node.getChild(e.getNodeName());
            child.getNamespaces().setReference(e.getNamespaceURI(), e.getPrefix());
            child.setValue(e.getTextContent());
            child.commit();
        }
        HashMap<String, Field> annotatedFields = annotatedFields();
        // HashMap order is not defined, so annotated fields may be written in an order different
        // from their declaration order.
        for (String nodeName : annotatedFields.keySet()) {
            Field field = annotatedFields.get(nodeName);
            Method m = type.getMethod("get" + field.getName().substring(0, 1).toUpperCase() + field.getName().substring(1));
            Object result = m.invoke(value);
            if (result == null) {
                continue;
            }
            if (result instanceof String) {
                OutputNode child = node.getChild(nodeName);
                // A String is written under the map key in the DAV: namespace, while any other
                // value is written by the Persister with its own mapping.
                child.setReference("DAV:");
                child.setValue((String) result);
            } else {
                persister.write(result, node);
            }
        }
    }

    public final HashMap<String, Field> annotatedFields() {
        HashMap<String, Field> fields = new HashMap<>();
        for (Field f : type.getDeclaredFields()) {
            org.simpleframework.xml.Element annotation = f.getAnnotation(org.simpleframework.xml.Element.class);
            if (annotation == null) {
                continue;
            }
            // The key is the annotation's name, or the field name when that is empty. Only fields
            // declared on type itself are seen, and a repeated name keeps the later field.
            fields.put(annotation.name().equals("") ? f.getName() : annotation.name(), f);
        }
        return fields;
    }
}
