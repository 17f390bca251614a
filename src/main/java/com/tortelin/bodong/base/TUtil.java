package com.tortelin.bodong.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and the model that a screen names in its type arguments.
 */
class TUtil {
    /**
     * Returns a new instance of type argument i of the object's generic superclass, or null when
     * the class extends its base raw.
     */
    static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[i];
            return ((Class<T>) argument).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + o.getClass().getName() + " argument " + i, e);
        }
    }
}
