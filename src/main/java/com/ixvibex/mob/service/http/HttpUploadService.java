/*
 * Uploads one photo's bytes as a multipart POST and returns the server's reply body. A subclass
 * calls uploadPhoto, which settles the URL from the UploadRequest. upload then opens the
 * connection and sends the Token and User-Id headers with a single form part named photo. It reads
 * the response fully into memory. Any failure comes back as a ServiceException with code 10.
 */
package com.ixvibex.mob.service.http;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.service.BaseHttpService;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.ServiceMarker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class HttpUploadService<T extends ServiceMarker> extends BaseHttpService {

    private T service;

    public HttpUploadService(ABaseApplication application, T service) {
        super(application, "HttpMobService");
        this.service = service;
    }

    /**
     * If the request has no URL, the default is written back into req, so later calls with the
     * same request reuse it. A token becomes an extra path segment: url base with token ab gives
     * base/ab.
     */
    protected final byte[] uploadPhoto(UploadRequest req,
                                       String accessToken, String userId, byte[] bitmapData) throws ServiceException {

        if (req.getUrl() == null) {
            req.setUrl(getDefaultUrl());
        }

        String url = req.getUrl();

        if (req.getToken() != null)
            url = url + "/" + req.getToken();

        return upload(url, accessToken, userId, bitmapData);
    }

    private byte[] upload(String urlStr, String accessToken, String userId, byte[] bitmapData) throws ServiceException {


        HttpURLConnection conn = null;
        try {

            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();

            // Reads may wait up to 180 s for a slow server; connecting gets 60 s.
            conn.setReadTimeout(180000);
            conn.setConnectTimeout(60000);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("POST"); // 请求方式 POST

            conn.setRequestProperty("Token", accessToken);
            conn.setRequestProperty("User-Id", userId);

            conn.setRequestProperty("Connection", "keep-alive");

            conn.setRequestProperty("Charset", "UTF-8");

            // The fixed boundary ***** must match the delimiter lines written below, and the
            // closing delimiter adds a trailing --.
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");

            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.writeBytes("--" + "*****" + "\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"photo\";length=\"" + bitmapData.length + "\"\r\n");
            dos.writeBytes("\r\n");

            InputStream fis = new ByteArrayInputStream(bitmapData);
            int bufferSize = 8192;
            byte[] buffer = new byte[bufferSize];
            int len;

            // Copies the in-memory bytes in 8192-byte chunks, so a 20000-byte photo goes out as
            // 8192, 8192 and 3616.
            while ((len = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, len);
            }

            dos.writeBytes("\r\n");
            dos.writeBytes("--" + "*****" + "--" + "\r\n");

            fis.close();

            dos.flush();
            dos.close();


            // getResponseCode sends the request. Only status 200 yields a body; every other status
            // is reported as the code 10 failure.
            int resultCode = conn.getResponseCode(); // 发送请求并获取响应码
            if (200 == resultCode) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                InputStream barr = conn.getInputStream();
                byte[] bs = new byte[8192];
                int read;

                while ((read = barr.read(bs, 0, bs.length)) != -1) {
                    out.write(bs, 0, read);
                }

                barr.close();

                return out.toByteArray();
            } else {
                throw new ServiceException(10, "upload picture fail");
            }

        } catch (Exception e) {
            // Any exception from URL parsing, I/O or the status check surfaces with this same code
            // and message.
            throw new ServiceException(10, "upload picture fail");
        } finally {
            // disconnect runs whether the upload succeeded or failed.
            if (conn != null) {
                conn.disconnect();
            }
        }

    }


}
