/*
 * An OkHttp interceptor that appends a "sign" parameter computed by ParamSigner from the request's
 * parameters and the access secret. For GET it signs the query parameters and adds the signature
 * to the URL. For a form-encoded POST it copies the fields into a new form body and adds the
 * signature as an extra field. Other methods and other body types are forwarded unchanged.
 */
package signing;

import android.text.TextUtils;

import app.common2.ParamSigner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.env.AppEnv;

/**
 *
 * Description: OkhttpClient 网络因子签名添加拦截器
 */
public class QuerySignInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //get请求
        Request.Builder builder = request.newBuilder();
        // Only GET and POST are signed; PUT, DELETE and other methods reach the server without a
        // sign parameter.
        if( "GET".equals(request.method())) {
            HttpUrl httpUrl = request.url();
            if (httpUrl != null) {
                // Names that repeat in the query keep only their last value in the signed map, and
                // a parameter given without a value maps to null.
                Map<String, String> params = new HashMap<>();
                for(int i = 0; i < httpUrl.querySize(); i++){
                    params.put(httpUrl.queryParameterName(i),httpUrl.queryParameterValue(i));
                }
                HttpUrl.Builder urlBuider = httpUrl.newBuilder();
                // The signature is computed before "sign" is added, so the sign parameter never
                // covers itself.
                String sign = ParamSigner.createSign(params,
                        AppEnv.get("ACCESS_SECRET"),"UTF-8");
                // An empty signature adds nothing, and the URL is rebuilt unchanged.
                if (!TextUtils.isEmpty(sign)){
                    urlBuider.addEncodedQueryParameter("sign",sign);
                }

                builder.url(urlBuider.build());
            }
        //post请求
        }else if ("POST".equals(request.method())){  //post请求
            RequestBody requestBody = request.body();
            // JSON, multipart and other non-form bodies fall outside this branch and go out
            // unsigned.
            if (requestBody != null && requestBody instanceof FormBody){  //表单提交
                FormBody.Builder formBuilder =  new FormBody.Builder();
                FormBody formBody = (FormBody) requestBody;
                Map<String,String> params = new HashMap<>();
                for(int i = 0; i < formBody.size(); i++){
                   // Encoded names and values are used, so the signature covers the
                   // percent-encoded form of each field, not the decoded text.
                   if (formBody.encodedName(i) != null && formBody.encodedValue(i) != null) {
                       params.put(formBody.encodedName(i), formBody.encodedValue(i));
                       formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                   }
                }
                // The map holds only the original fields at this point, matching the GET case
                // where the signature excludes itself.
                String sign = ParamSigner.createSign(params,
                        AppEnv.get("ACCESS_SECRET"),"UTF-8");
                if (!TextUtils.isEmpty(sign)){
                    formBuilder.addEncoded("sign",sign);
                }
                //包装新的请求
                FormBody newFormBody = formBuilder.build();
                for (int i = 0;i < newFormBody.size();i++){
                    if (newFormBody.encodedName(i)!= null && newFormBody.encodedValue(i)!= null) {
                        params.put(newFormBody.encodedName(i),newFormBody.encodedValue(i));
                        formBuilder.addEncoded(newFormBody.encodedName(i),newFormBody.encodedValue(i));
                    }
                }
                // The rebuilt form replaces the original body, carrying the original fields in
                // order followed by sign.
                builder.post(newFormBody);
            }
        }

        // When no branch changed the builder, this sends a copy equivalent to the original
        // request.
        return chain.proceed(builder.build());
    }
}
