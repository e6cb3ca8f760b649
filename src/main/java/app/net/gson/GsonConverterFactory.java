/*
 * A Retrofit converter factory that turns request bodies into JSON and JSON responses into Java
 * objects, both through one Gson instance. For each Retrofit method type it looks up a Gson
 * TypeAdapter and wraps it in a request or response converter, which does the actual streaming.
 * Annotations are not consulted, so every type gets a JSON converter.
 */
package app.net.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    /**
     * Uses a Gson with default settings.
     */
    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        // A null Gson is rejected here, when Retrofit is being set up, rather than when the first
        // request or response is converted.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    /**
     * 请求Body编码
     *
     * @param type               Java 类型信息（如 UserRequest.class）
     * @param parameterAnnotations      参数注解（如 @Body、@Field）
     * @param methodAnnotations 方法注解（如 @POST、@Headers）
     * @param retrofit           Retrofit 实例
     * @return RequestBody转换器
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(
        Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Wrapping the reflected Type keeps its generic arguments, so a list type gets a list
        // adapter. The adapter is looked up once, when the converter is built, not on each call.
        TypeToken<?> typeRef = new TypeToken<Object>(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeRef);
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 响应Body解码
     *
     * @param type               Java 类型信息（如 UserResponse.class）
     * @param annotations 方法注解（如 @GET、@Streaming）
     * @param retrofit           Retrofit 实例
     * @return ResponseBody转换器
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
        Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeToken<?> typeRef = new TypeToken<Object>(type);
        // The same adapter lookup as for requests, so both directions handle a type the same way.
        TypeAdapter<?> adapter = gson.getAdapter(typeRef);
        return new GsonResponseBodyConverter<>(gson, adapter);
    }


    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


}
