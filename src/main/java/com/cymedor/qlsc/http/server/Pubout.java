/*
 * Multipart upload of up to eleven files to the 'uploads' path. It is built through HttpUtilsS,
 * not the HttpUtils that PuboutService uses for the same 'Pubout/' segment.
 */
package com.cymedor.qlsc.http.server;

import com.cymedor.qlsc.base.httpbean.BaseObjResult;
import com.cymedor.qlsc.http.HttpUtilsS;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface Pubout {

    @Multipart
    @POST("uploads")
    Observable<BaseObjResult<String>> uploadImage(@Part MultipartBody.Part firstFile,
                                                  @Part MultipartBody.Part secondFile,
                                                  @Part MultipartBody.Part threeFile, @Part MultipartBody.Part file,
                                                  @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                                  @Part MultipartBody.Part file3, @Part MultipartBody.Part file4,
                                                  @Part MultipartBody.Part file5, @Part MultipartBody.Part file6,
                                                  @Part MultipartBody.Part file7);

    class Builder {
        public static Pubout getServer() {
            return HttpUtilsS.getInstance().getServer(Pubout.class, "Pubout/");
        }
    }

}
