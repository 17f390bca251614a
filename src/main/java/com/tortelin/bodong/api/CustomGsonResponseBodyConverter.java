/*
 * Retrofit response converter that reads the body once as text and parses it as a BaseEntity
 * envelope. It throws ApiException when isCodeInvalid reports a bad code, and
 * BaseSubscriber.onError checks for that exception. Otherwise it parses the text into the
 * requested type directly. When secure is nonzero, it first decrypts the content field with
 * AESUtils.decode and parses that plain text instead.
 */
package com.tortelin.bodong.api;

import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.BaseEntitySecure;
import com.tortelin.bodong.util.AESUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    CustomGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String json = value.string();
        try {
            BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
            if (baseEntity.isCodeInvalid()) { //错误的code
                throw new ApiException(baseEntity.getCode(), baseEntity.getMessage());
            }

            if (baseEntity.getSecure() == 0) {
                return gson.fromJson(json, type);
            } else {
                BaseEntitySecure entity = gson.fromJson(json, BaseEntitySecure.class);
                String decode = AESUtils.decode(entity.getContent());
                return gson.fromJson(decode, type);
            }
        } finally {
            // Runs on every path, including the ApiException throw, so the body is always closed.
            value.close();
        }
    }
}
