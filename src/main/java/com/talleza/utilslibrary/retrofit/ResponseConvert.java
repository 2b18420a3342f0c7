/*
 * A Retrofit Converter.Factory that handles response bodies only: each type gets a
 * GsonBodyConverter, and request bodies go to the base factory. The nested ListTypeAdapter, which
 * GsonBodyConverter registers for List, makes a missing or non-array JSON value decode to an empty
 * list.
 */
package com.talleza.utilslibrary.retrofit;

import com.google.gson.JsonParseException;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Converter;

/**
 * 完成对返回结果的实体化
 */

public class ResponseConvert extends Converter.Factory {

    /**
     * A Gson deserializer for List, used by GsonBodyConverter.
     */
    static class ListTypeAdapter implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return deserializeList(json, typeOfT, context);
        }

        public List<?> deserializeList(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A null value, or one that is not a JSON array, yields an immutable empty list rather than
            // an error.
            if (json == null || !json.isJsonArray()) {
                return Collections.emptyList();
            }

            JsonArray jsonArray = json.getAsJsonArray();

            // Requires typeOfT to be parameterized; for List<Item> the first argument, Item, is
            // the element type.
            Type childType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            List list = new ArrayList();
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each element goes back through context, so other registered adapters apply to
                // it, including this one for nested lists.
                list.add(context.deserialize(jsonArray.get(i), childType));
            }
            // Unlike the empty case, a real array gives a mutable ArrayList.
            return list;
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations are ignored, so this factory claims every response type.
        return new GsonBodyConverter<>(this, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The base Converter.Factory returns null, which tells Retrofit to try the next factory
        // for request bodies.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

}
