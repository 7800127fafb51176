package parser;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import rxhttp.wrapper.parse.TypeParser;

/**
 * Hands RxHttp.asResponse(..) a list type: new ListParser<Foo>() {} parses the answer's "data" as List<Foo>.
 */
public abstract class ListParser<T> extends TypeParser<List<T>> {
    @Override
    protected Type wrap(Type captured) {
        return TypeToken.getParameterized(List.class, captured).getType();
    }
}
