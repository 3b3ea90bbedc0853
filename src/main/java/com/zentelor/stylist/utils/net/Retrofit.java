/*
 * Builds the one RestAdapter that the app's calls share, and declares the server's endpoints.
 * initRestAdapter must run before getRestAdapter is used, because the static adapter is null until
 * then. Each request passes through an interceptor that reads the stored credentials when the
 * request is made, so a later login or logout takes effect without rebuilding the adapter. The
 * adapter turns Api into a client, and each Api method is asynchronous, answering through the
 * Callback given as its last argument.
 */
package com.zentelor.stylist.utils.net;

import android.content.Context;

import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.AuthCode;
import com.zentelor.stylist.beam.DataCard;
import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.beam.RetrofitListBeam;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.beam.UploadToken;
import com.zentelor.stylist.beam.UserInfo;
import com.zentelor.stylist.utils.SharePreUtils;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

import static com.zentelor.stylist.utils.KeyStore.SECRET;
import static com.zentelor.stylist.utils.KeyStore.UID;

/**
 * The REST adapter of the app's server. Its address is the system property stylist.api if set,
 * else the string resource api_base_url. Every request carries the stored uid and secret as
 * headers, which is how the server knows the user.
 */
public class Retrofit {
    /**
     * System property whose value, when present, replaces the address from the string resource.
     */
    public static final String BASE_URL_PROPERTY = "stylist.api";

    /**
     * Static and shared by every caller. It stays null until initRestAdapter has run, and a second
     * call to initRestAdapter replaces it.
     */
    private static RestAdapter restAdapter;

    public static void initRestAdapter(Context context) {
        // The interceptor keeps this context for as long as the adapter lives. Taking the
        // application context means no Activity is held by the static adapter.
        final Context appContext = context.getApplicationContext();
        // The resource string is always read, even when the property is set. If stylist.api has
        // been set with System.setProperty before this call, its value is the endpoint and the
        // resource is ignored.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, appContext.getString(R.string.api_base_url));
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // The header names are the same KeyStore constants that serve as
                        // preference keys, so each stored value goes out under its own key name.
                        for (String key : new String[]{UID, SECRET}) {
                            String value = SharePreUtils.getString(appContext, key);
                            // A value that is not stored, as before login, leaves that header off
                            // the request entirely.
                            if (value != null) {
                                request.addHeader(key, value);
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * Returns null if initRestAdapter has not been called yet.
     */
    public static RestAdapter getRestAdapter() {
        return restAdapter;
    }

    /**
     * Every answer is the envelope {state: {success, code, msg}, data}. Fields left null are not
     * sent.
     */
    public interface Api {
        /**
         * In Retrofit 1 a method that ends in a Callback returns nothing and runs in the
         * background. On Android the callback is delivered on the main thread.
         */
        @FormUrlEncoded
        @POST("/user/login")
        void login(@Field("phone") String phone, @Field("password") String password, Callback<RetrofitBeam> callback);

        @FormUrlEncoded
        @POST("/user/register")
        void register(@Field("phone") String phone, @Field("platform") String platform, @Field("code") String code,
                      @Field("password") String password, Callback<RetrofitBeam> callback);

        @FormUrlEncoded
        @POST("/user/password")
        void findPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password,
                          Callback<RetrofitBeam> callback);

        @GET("/auth/code")
        void getAuthCode(Callback<RetrofitBeam<AuthCode>> callback);

        @FormUrlEncoded
        @POST("/sms/code")
        void getVerificationCode(@Field("phone") String phone, @Field("scene") String scene, @Field("ptoken") String ptoken,
                                 Callback<RetrofitBeam> callback);

        /**
         * The same path as getUserInfo; the HTTP method alone decides between reading and changing
         * the user.
         */
        @FormUrlEncoded
        @POST("/user/info")
        void modifyUserInfo(@Field("uid") String uid, @Field("name") String name, @Field("regId") String regId,
                            Callback<? extends RetrofitBeam> callback);

        @GET("/user/info")
        void getUserInfo(@Query("uid") String uid, Callback<RetrofitBeam<UserInfo>> callback);

        /**
         * Paged the same way as getCollectedClothes and trainHistory: startId and option travel as
         * query parameters, and a null one is left out of the URL.
         */
        @GET("/suit/recommend")
        void updateRecommend(@Query("uid") String uid, @Query("startId") String startId, @Query("option") String option,
                             Callback<RetrofitListBeam<RecommendWrapper>> callback);

        @GET("/suit/collected")
        void getCollectedClothes(@Query("uid") String uid, @Query("startId") String startId, @Query("option") String option,
                                 Callback<RetrofitListBeam<RecommendWrapper>> callback);

        @FormUrlEncoded
        @POST("/suit/praise")
        void praise(@Field("suitId") String suitId, Callback<RetrofitBeam> callback);

        @FormUrlEncoded
        @POST("/suit/unpraise")
        void unPraise(@Field("suitId") String suitId, Callback<RetrofitBeam> callback);

        @FormUrlEncoded
        @POST("/suit/report")
        void report(@Field("suitId") String suitId, Callback<RetrofitBeam> callback);

        @FormUrlEncoded
        @POST("/train")
        void train(@Field("jacketColor") String jacketColor, @Field("bottomsColor") String bottomsColor,
                   @Field("packColor") String packColor, @Field("shoesColor") String shoesColor,
                   @Field("coatColor") String coatColor, @Field("img") String img, Callback<RetrofitBeam<Train>> callback);

        @GET("/train/history")
        void trainHistory(@Query("startId") String startId, @Query("option") String option,
                          Callback<RetrofitListBeam<Train>> callback);

        @GET("/datacard")
        void getDataCard(@Query("uid") String uid, Callback<RetrofitBeam<DataCard>> callback);

        /**
         * uid goes in the query string, while the DataCard is serialized by the adapter's
         * converter as the request body.
         */
        @POST("/datacard")
        void updateDataCard(@Query("uid") String uid, @Body DataCard card, Callback<RetrofitBeam> callback);

        @GET("/upload/token")
        void getUploadToken(@Query("type") String type, Callback<RetrofitBeam<UploadToken>> callback);

        /**
         * Sent as multipart form data: token and key as text parts, and the file with the mime
         * type its TypedFile carries.
         */
        @Multipart
        @POST("/upload")
        void uploadImage(@Part("token") String token, @Part("key") String key, @Part("file") TypedFile file,
                         Callback<RetrofitBeam<String>> callback);
    }
}
