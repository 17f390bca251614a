package com.tortelin.bodong.api;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every reply body to CustomGsonResponseBodyConverter, which checks the code and decrypts a
 * secure reply.
 */
final class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new CustomGsonResponseBodyConverter<>(gson, type);
    }
}
