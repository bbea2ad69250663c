/*
 * Stand-in for the application server that hosts the web service, which can't be had: it creates
 * the service as the container would and calls one operation as a caller, with no HTTP or WSDL.
 */
package host;

import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Principal;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Calendar;
import java.util.Locale;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.security.auth.Subject;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Runs one operation of the service: {@code WebServiceHost <user> <operation> [argument...]}.
 * Prints the response as XML; an exception goes to stderr, and the exit code is 1.
 */
public final class WebServiceHost {

    /** The class the deployment names. */
    private static final String SERVICE_CLASS =
            "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService";

    /** The namespace of the service's data types. */
    private static final String DATA_NAMESPACE =
            "http://www.ibm.com/xmlns/prod/workplace/learning/utility/internal/data/2006/03";

    /** No instances. */
    private WebServiceHost() {
    }

    /**
     * Creates the service, calls the operation as the user and prints the response.
     *
     * @param args the user, the operation and its arguments
     */
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("Usage: WebServiceHost <user> <operation> [argument...]");
            System.exit(1);
        }
        try {
            Object service = Class.forName(SERVICE_CLASS).getConstructor().newInstance();
            Method operation = findOperation(service.getClass(), args[1]);
            Class[] types = operation.getParameterTypes();
            if (types.length != args.length - 2) {
                throw new IllegalArgumentException(args[1] + " takes " + types.length
                        + " arguments");
            }
            Object[] arguments = new Object[types.length];
            for (int index = 0; index < types.length; index++) {
                arguments[index] = toArgument(types[index], args[index + 2]);
            }
            String user = args[0];
            Subject caller = new Subject();
            caller.getPrincipals().add((Principal) () -> user);
            caller.getPublicCredentials().add(Locale.getDefault());
            Object result = Subject.doAs(caller,
                    (PrivilegedExceptionAction<Object>) () -> operation.invoke(service, arguments));
            System.out.println(toResponse(operation, result));
        } catch (Exception e) {
            Throwable cause = e;
            while (cause instanceof PrivilegedActionException
                    || cause instanceof InvocationTargetException) {
                cause = cause.getCause();
            }
            System.err.println(cause.getClass().getSimpleName() + ": "
                    + cause.getLocalizedMessage());
            System.exit(1);
        }
    }

    /**
     * Finds a public method of the service by name.
     *
     * @param serviceClass the service class
     * @param name the operation
     * @return the method
     */
    private static Method findOperation(Class serviceClass, String name) {
        for (Method method : serviceClass.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        throw new IllegalArgumentException("No operation " + name);
    }

    /**
     * Turns a command line argument into a parameter; "-" stands for null.
     *
     * @param type the parameter type
     * @param text the argument
     * @return the parameter
     * @throws Exception when a data type's XML file can't be read
     */
    private static Object toArgument(Class type, String text) throws Exception {
        if ("-".equals(text)) {
            return null;
        } else if (type == String.class) {
            return text;
        } else if (type == boolean.class) {
            return SimpleDeserializer.parseboolean(text);
        } else if (type == int.class) {
            return SimpleDeserializer.parseint(text);
        } else if (type == Calendar.class) {
            return SimpleDeserializer.parseDateTimeToCalendar(text);
        } else if (type == String[].class) {
            return text.split(",");
        } else if (type == DataHandler.class) {
            return new DataHandler(new FileDataSource(text));
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Deserializer deserializer = (Deserializer) SerializationContext.callHelper(type,
                xmlType(type), "getDeserializer");
        return deserializer.deserialize(
                factory.newDocumentBuilder().parse(new File(text)).getDocumentElement());
    }

    /**
     * Writes the response of an operation: one Return element, or one per item of an array.
     *
     * @param operation the operation
     * @param result what it returned
     * @return the response as XML
     * @throws Exception when the XML can't be written
     */
    private static String toResponse(Method operation, Object result) throws Exception {
        StringWriter text = new StringWriter();
        SerializationContext context = new SerializationContext(text, false);
        QName returned = QNameTable.createQName("", operation.getName() + "Return");
        context.startElement(QNameTable.createQName("", operation.getName() + "Response"), null);
        Class type = operation.getReturnType();
        if (type.isArray()) {
            for (Object item : (Object[]) result) {
                context.serialize(returned, null, item, xmlType(type.getComponentType()));
            }
        } else {
            context.serialize(returned, null, result, xmlType(type));
        }
        context.endElement();
        return text.toString();
    }

    /**
     * Gives the XML type of a parameter or result type.
     *
     * @param type the Java type
     * @return xsd:string or xsd:boolean, else the data type of that name
     */
    private static QName xmlType(Class type) {
        if (type == String.class || type == boolean.class) {
            return QNameTable.createQName(XMLConstants.W3C_XML_SCHEMA_NS_URI,
                    type == String.class ? "string" : "boolean");
        }
        return QNameTable.createQName(DATA_NAMESPACE, type.getSimpleName());
    }
}
