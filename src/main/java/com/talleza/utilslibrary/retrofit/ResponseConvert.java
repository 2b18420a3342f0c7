package com.talleza.utilslibrary.retrofit;

import com.google.gson.JsonParseException;
import com.google.gson.n;
import com.google.gson.o;
import com.google.gson.p;
import com.google.gson.q;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ay;
import okhttp3.be;

import retrofit2.aw;
import retrofit2.l;

/**
 * 完成对返回结果的实体化
 */

public class ResponseConvert extends l {

    /**
     * GsonBodyConverter registers this for List.class, so every List-typed value is read through
     * deserializeList.
     */
    static class ListTypeAdapter implements p {

        @Override
        public Object a(q json, Type typeOfT, o context) throws JsonParseException {
            return deserializeList(json, typeOfT, context);
        }

        public List<?> deserializeList(q json, Type typeOfT, o context) throws JsonParseException {
            // A null value, or one whose h() is false, yields an immutable empty list rather than
            // an error.
            if (json == null || !json.h()) {
                return Collections.emptyList();
            }

            n jsonArray = json.m();

            // typeOfT must carry a type argument. For example, List<Foo> gives childType Foo; a
            // raw List fails this cast.
            Type childType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            List list = new ArrayList();
            for (int i = 0; i < jsonArray.a(); i++) {
                list.add(context.a(jsonArray.a(i), childType));
            }
            return list;
        }
    }

    @Override
    public retrofit2.k<be, ?> a(Type type, Annotation[] annotations, aw retrofit) {
        // Each requested type gets a new converter. Request bodies keep the parent's handling.
        return new GsonBodyConverter<>(this, type);
    }

    @Override
    public retrofit2.k<?, ay> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, aw retrofit) {
        return super.a(type, parameterAnnotations, methodAnnotations, retrofit);
    }

}
