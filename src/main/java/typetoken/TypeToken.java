/*
 * Captures a Java type, generic parameters included, in canonical form together with its raw
 * class, so it can be compared and hashed as a value. The type comes either from the Type
 * constructor or, in the no-argument constructor, from the type argument of an anonymous subclass.
 */
package typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Equality goes through $Gson$Types.equals on the canonical type from $Gson$Types.canonicalize, not on the type as passed
 * in.
 */
public class TypeToken<T> {
    public final int cachedHash;
    public final Class<? super T> rawType;
    public final Type runtimeType;

    public TypeToken(Type type) {
        // A null type throws NullPointerException here, before canonicalizing.
        Objects.requireNonNull(type);
        Type canonical = $Gson$Types.canonicalize(type);
        this.runtimeType = canonical;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonical);
        this.cachedHash = canonical.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && $Gson$Types.equals(this.runtimeType, ((TypeToken) obj).runtimeType);
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.runtimeType);
    }

    public TypeToken() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // A subclass written without a type argument has a plain Class as its superclass and is
        // rejected. For new TypeToken<List<String>>() {}, the argument read below is List<String>,
        // and rawType becomes List.
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        Type canonical = $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        this.runtimeType = canonical;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonical);
        this.cachedHash = canonical.hashCode();
    }
}
