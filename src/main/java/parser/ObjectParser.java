package parser;

import rxhttp.wrapper.parse.TypeParser;

/**
 * Hands RxHttp.asResponse(..) the type of the answer's "data": new ObjectParser<Foo>() {} parses it as Foo.
 */
public abstract class ObjectParser<T> extends TypeParser<T> {
}
