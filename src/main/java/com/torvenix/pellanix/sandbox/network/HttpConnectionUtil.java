/*
 * Performs a signed HTTP GET and returns the response body as one string. Before connecting it
 * adds an access id, a two-step hashed signature over the id, the mobile value and a timestamp,
 * and an authorization header. A 200 response is read line by line into a buffer. Any exception
 * instead returns whatever HttpErrorUtils builds from it. The reader and connection are released
 * in every case.
 */
package com.torvenix.pellanix.sandbox.network;

import android.util.Log;

import app.common2.HashUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.constants.AppConstants;

import app.env.AppEnv;

public class HttpConnectionUtil {
    public String getRequset(String urlStr , String mobile ){

        StringBuilder sb = new StringBuilder();
        HttpURLConnection connection = null;
        BufferedReader bufferedReader = null;
        try{

            URL url = new URL(urlStr);
            //得到connection对象
            connection = (HttpURLConnection) url.openConnection();

            connection.addRequestProperty("AccessId", AppEnv.get("ACCESS_ID"));
            // Seconds, not milliseconds; the same value is signed and sent in Access-Timestamp.
            long timestamp = System.currentTimeMillis() / 1000;
            //计算签名
            String sign = HashUtil.hash("syvimex"+AppEnv.get("ACCESS_ID")+":"+mobile+":"+timestamp);
            // Second hash pass folds the secret into the first digest, so the secret is never sent
            // itself.
            sign = HashUtil.hash(sign+ AppEnv.get("ACCESS_SECRET"));
            connection.addRequestProperty("Access-Sign", sign);
            connection.addRequestProperty("Access-Timestamp", String.valueOf(timestamp));
            String token = AppConstants.emptyStr;
            // Keeps addRequestProperty from receiving null.
            if (token == null) token = "";
            connection.addRequestProperty("Authorization", token);

            //设置请求方式
            connection.setRequestMethod("GET");
            // Each timeout is 2000 ms; a slow server raises an exception that is handled below.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);

            // getResponseCode sends the request, so the connection is made here.
            Log.i("运行",connection.getResponseCode()+"code");
            // Any non-200 status skips the body and ends with an empty string.
            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
                //得到响应流
                InputStream inputStream = connection.getInputStream();
                //将响应流转换成字符串
                bufferedReader =  new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // readLine strips line breaks, so a multi-line body comes back joined with no
                // separators.
                while((line=bufferedReader.readLine())!=null){
                    sb.append(line);
                }
                System.out.println(sb);
            }
        }catch (Exception e) {
            e.printStackTrace();
            return HttpErrorUtils.handleResponseError(e);
        }finally {
            if (bufferedReader!=null){
                try {
                    bufferedReader.close() ;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection!=null){
                connection.disconnect();
            }
        }
        return sb.toString();
    }
}
