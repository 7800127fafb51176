/*
 * Stand-in for the RxHttp library (not served): the base of the type tokens handed to
 * RxHttp.asResponse(..). An anonymous subclass, e.g. new TypeParser<Foo>() {}, captures Foo;
 * RxHttp.asResponse parses the response's "data" into type().
 */
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> {
    private final Type type;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("type argument missing: " + getClass());
        }
        type = wrap(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    /** The captured type argument, as the subclass wraps it (e.g. in a List). */
    protected Type wrap(Type captured) {
        return captured;
    }

    public final Type type() {
        return type;
    }
}
