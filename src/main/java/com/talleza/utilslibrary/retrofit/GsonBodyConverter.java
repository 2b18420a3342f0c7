/*
 * A Retrofit response converter that reads the whole body as a string and parses it with its own
 * Gson instance into the target type it was built with.
 */
package com.talleza.utilslibrary.retrofit;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

class GsonBodyConverter<T> implements retrofit2.Converter<ResponseBody, T> {

    final ResponseConvert responseConvert;

    private com.google.gson.Gson gson;
    private Type type;

    public GsonBodyConverter(ResponseConvert responseConvert, Type type) {
        this.responseConvert = responseConvert;
        this.type = type;
        // Registers ResponseConvert.ListTypeAdapter for List.class, so List values are read
        // through deserializeList.
        gson = new GsonBuilder().registerTypeAdapter(List.class, new ResponseConvert.ListTypeAdapter()).create();
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() buffers the entire body in memory, and an OkHttp body can be consumed only
        // once.
        String resultString = value.string();
        return gson.fromJson(resultString, this.type);
    }
}
