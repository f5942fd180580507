/*
 * Collects name/value pairs in the order they are added and files in insertion order. prepare
 * turns only the pairs into a UTF-8 query string for GET. build turns them into a POST body,
 * either a URL-encoded form or, once any file is present, a multipart body assembled fully in
 * memory.
 */
package com.valdevik.yunmai.net;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数：普通参数按表单编码；含文件时以 multipart/form-data 提交。
 * 列表参数（如 "cart_id[]"）按原键名重复提交。
 */
public class RequestParams {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * A list rather than a map, so the same key can appear several times; this is how list
     * parameters repeat their key.
     */
    protected final List<NameValuePair> params = new ArrayList<NameValuePair>();
    /**
     * LinkedHashMap keeps the parts in insertion order; putting a file under the same key again
     * replaces the earlier file.
     */
    protected final Map<String, File> files = new LinkedHashMap<String, File>();

    public void put(String key, String value) {
        // A pair with a null key or value is skipped without error, so optional values can be
        // passed unchecked.
        if (key != null && value != null) {
            params.add(new BasicNameValuePair(key, value));
        }
    }

    public void put(String key, File file) throws FileNotFoundException {
        putFile(key, file);
    }

    public void putFile(String key, File file) throws FileNotFoundException {
        // Fails when put is called, not when the request is sent, if the file is null, missing or
        // a directory.
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }

    public void put(String key, ArrayList<String> values) {
        putList(key, values);
    }

    public void putList(String key, List<String> values) {
        for (String value : values) {
            put(key, value);
        }
    }

    /** "pay_message[]" 这类键：每项以 pay_message[k]=v 提交 */
    public void put(String key, HashMap<String, String> map) {
        // A key without the trailing [] is used whole, so "a" with entry x gives a[x]; the order
        // of the entries follows HashMap iteration, and entries with null values are dropped by
        // put.
        String base = key.endsWith("[]") ? key.substring(0, key.length() - 2) : key;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            put(base + "[" + entry.getKey() + "]", entry.getValue());
        }
    }

    public boolean hasFiles() {
        return !files.isEmpty();
    }

    /** 查询串形式（用于 GET） */
    public String prepare() {
        // Files are left out of the query string, even when hasFiles is true.
        return URLEncodedUtils.format(params, UTF_8);
    }

    /** 请求体（用于 POST） */
    public HttpEntity build() {
        if (!hasFiles()) {
            return new UrlEncodedFormEntity(params, UTF_8);
        }
        try {
            String boundary = "----yunmai" + System.currentTimeMillis();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // All text fields are written before any file part. Each part ends with CRLF, and the
            // final boundary carries two trailing dashes.
            for (NameValuePair pair : params) {
                writePartHeader(out, boundary, "name=\"" + pair.getName() + "\"", "text/plain; charset=UTF-8");
                out.write(pair.getValue().getBytes(UTF_8));
                out.write("\r\n".getBytes(UTF_8));
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                writePartHeader(out, boundary, "name=\"" + entry.getKey() + "\"; filename=\""
                        + entry.getValue().getName() + "\"", "application/octet-stream");
                // Whole files are read into memory, so the entire body is buffered before any of
                // it is sent.
                out.write(Files.readAllBytes(entry.getValue().toPath()));
                out.write("\r\n".getBytes(UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
            return new ByteArrayEntity(out.toByteArray(),
                    ContentType.create("multipart/form-data").withParameters(new BasicNameValuePair("boundary", boundary)));
        } catch (IOException e) {
            // A file read error comes out of build as an unchecked exception; inside Result.send
            // this becomes a failure callback.
            throw new IllegalStateException(e);
        }
    }

    private static void writePartHeader(ByteArrayOutputStream out, String boundary, String disposition,
                                        String type) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; " + disposition
                + "\r\nContent-Type: " + type + "\r\n\r\n").getBytes(UTF_8));
    }
}
