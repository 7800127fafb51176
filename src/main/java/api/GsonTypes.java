package api;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Generic types for Gson: getType(A.class, B.class, C.class) is A<B<C>>.
 */
public final class GsonTypes {
    private GsonTypes() {
    }

    public static Type getType(Class<?> raw, Class<?>... args) {
        Type type = args[args.length - 1];
        for (int i = args.length - 2; i >= 0; i--) {
            type = TypeToken.getParameterized(args[i], type).getType();
        }
        return TypeToken.getParameterized(raw, type).getType();
    }
}
