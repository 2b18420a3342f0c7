package com.talleza.utilslibrary.retrofit;

import com.google.gson.l;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.be;

class GsonBodyConverter<T> implements retrofit2.k<be, T> {

    final ResponseConvert responseConvert;

    private com.google.gson.e gson;
    private Type type;

    public GsonBodyConverter(ResponseConvert responseConvert, Type type) {
        this.responseConvert = responseConvert;
        this.type = type;
        // Each converter builds its own instance with ListTypeAdapter registered for List.class.
        gson = new l().a(List.class, new ResponseConvert.ListTypeAdapter()).a();
    }

    @Override
    public T a(be value) throws IOException {

        String resultString = value.g();
        // The whole body is read as one string, then parsed into the type given to the
        // constructor.
        return gson.a(resultString, this.type);
    }
}
