/*
 * Declares the app's server endpoints for Retrofit, which turns each method into an HTTP request;
 * nothing is sent until the returned Call is executed or enqueued. GET methods carry all inputs as
 * query parameters, form-encoded POSTs as url-encoded fields, and multipart POSTs as body parts
 * with the token still in the query. Each answer is parsed into its model type by the client's
 * Gson converter, except removeFollower, which returns the raw body.
 */
package db;

import com.eldetor.reelsshows.daily_motion.DailymotionResponse;
import com.eldetor.reelsshows.model.DeletePostResponseModel;
import com.eldetor.reelsshows.model.FilterResponseModel;
import com.eldetor.reelsshows.model.FollowersResponseModel;
import com.eldetor.reelsshows.model.FollowingResponseModel;
import com.eldetor.reelsshows.model.GenericResponseModel;
import com.eldetor.reelsshows.model.MovieApiResponseModel;
import com.eldetor.reelsshows.model.ProfileResponseModel;
import com.eldetor.reelsshows.model.ReportResponseModel;
import com.eldetor.reelsshows.model.SearchResponseModel;
import com.eldetor.reelsshows.model.SliderResponseModel;
import com.eldetor.reelsshows.model.UpdateProfileModel;
import com.eldetor.reelsshows.model.UploadPostModel;
import com.eldetor.reelsshows.model.UserProfileResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's REST server. A "token" is a signed-in user's token or the guest token; "type" is the
 * platform code the app sends (2). Every answer is JSON with an int "status" (1 = done).
 */
public interface ApiService {

    /**
     * A null userId is left out of the URL by Retrofit instead of being sent empty.
     */
    @GET("home")
    Call<MovieApiResponseModel> getHomeData(@Query("page") int page, @Query("user_id") String userId, @Query("type") int type);

    /**
     * Filters by category, genre and language; any of them passed as null is dropped from the
     * query.
     */
    @GET("slider")
    Call<SliderResponseModel> getSliderList(@Query("user_id") String userId, @Query("category") String category,
                                              @Query("genre") String genre, @Query("language") String language, @Query("type") int type);

    @GET("posts")
    Call<MovieApiResponseModel> getMovies(@Query("page") int page, @Query("token") String token, @Query("type") int type);

    /**
     * Same posts path and the same three query parameters as getMovies, so equal arguments produce
     * identical requests.
     */
    @GET("posts")
    Call<MovieApiResponseModel> getCategoryMovies(@Query("page") int page, @Query("token") String token, @Query("type") int type);

    /**
     * Paged search: the same filters as searchMovies plus page, which searchMovies leaves out.
     */
    @GET("search")
    Call<SearchResponseModel> searchMoviesByText(@Query("page") int page, @Query("token") String token, @Query("q") String text,
                                                 @Query("category") String category, @Query("genre") String genre,
                                                 @Query("language") String language, @Query("type") int type);

    @GET("search")
    Call<SearchResponseModel> searchMovies(@Query("token") String token, @Query("q") String text, @Query("category") String category,
                                           @Query("genre") String genre, @Query("language") String language, @Query("type") int type);

    /**
     * Episodes of one post, parsed into DailymotionResponse rather than a model of this package.
     */
    @GET("episodes")
    Call<DailymotionResponse> getEpisodes(@Query("user_id") String userId, @Query("post_id") String postId);

    @GET("categories")
    Call<FilterResponseModel> getCategories(@Query("token") String token);

    /**
     * followers and following take identical parameters and differ only in path and answer type.
     */
    @GET("followers")
    Call<FollowersResponseModel> getFollowers(@Query("token") String token, @Query("page") int page, @Query("user_id") String userId);

    @GET("following")
    Call<FollowingResponseModel> getFollowing(@Query("token") String token, @Query("page") int page, @Query("user_id") String userId);

    /**
     * Here type is a String, unlike the int type of home, posts and search, so whatever text the
     * caller gives is sent.
     */
    @GET("user_posts")
    Call<UserProfileResponseModel> getUserPosts(@Query("page") int page, @Query("token") String token,
                                                @Query("user_id") String userId, @Query("type") String type);

    /** The profile of userId, or of the token's own user when userId is empty. */
    @GET("profile")
    Call<ProfileResponseModel> getUserProfile(@Query("page") int page, @Query("token") String token,
                                              @Query("user_id") String userId, @Query("type") String type);

    /**
     * Sign-in sends all six values as url-encoded form fields; a null value is omitted rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UpdateProfileModel> login(@Field("fcm_id") String fcmId, @Field("fname") String firstName, @Field("lname") String lastName,
                                   @Field("email") String email, @Field("gender") String gender, @Field("profile") String profile);

    /**
     * Name parts are RequestBody values the caller builds with a media type; the profile part
     * carries its own form name and file name inside MultipartBody.Part, so it has none here.
     */
    @Multipart
    @POST("update_profile")
    Call<UpdateProfileModel> updateProfile(@Query("token") String token, @Part("fname") RequestBody firstName,
                                           @Part("lname") RequestBody lastName, @Part("gender") RequestBody gender,
                                           @Part MultipartBody.Part profile);

    /**
     * follow and unfollow send the same user_id and dest_id pair and differ only in path.
     */
    @FormUrlEncoded
    @POST("follow")
    Call<GenericResponseModel> followUser(@Field("user_id") String userId, @Field("dest_id") String destId);

    @FormUrlEncoded
    @POST("unfollow")
    Call<GenericResponseModel> unfollowUser(@Field("user_id") String userId, @Field("dest_id") String destId);

    /**
     * Answers as a raw ResponseBody, so no model is parsed and the caller must read and close the
     * body itself; source_id is the follower's id.
     */
    @FormUrlEncoded
    @POST("remove_follower")
    Call<ResponseBody> removeFollower(@Field("user_id") String userId, @Field("source_id") String followerId);

    /** Blocks otherId for userId. */
    @FormUrlEncoded
    @POST("block_user")
    Call<GenericResponseModel> blockUser(@Field("user_id") String userId, @Field("dest_id") String otherId);

    /**
     * Unlike blockUser, which names the acting user by user_id, this sends a token.
     */
    @FormUrlEncoded
    @POST("report_user")
    Call<GenericResponseModel> reportUser(@Field("token") String token, @Field("dest_id") String otherId, @Field("reason") String reason);

    /** user is a token, a user id or a guest id. */
    @FormUrlEncoded
    @POST("report_post")
    Call<ReportResponseModel> reportPost(@Field("user") String user, @Field("post_id") String postId, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("delete_post")
    Call<DeletePostResponseModel> deletePost(@Field("user_id") String userId, @Field("post_id") String postId);

    /**
     * Identifies the account by both a device id and a user id, sent as form fields.
     */
    @FormUrlEncoded
    @POST("delete_account")
    Call<GenericResponseModel> deleteAccount(@Field("device_id") String deviceId, @Field("user_id") String userId);

    /**
     * Sends user_id and token as form fields, not the token in the query as the multipart calls
     * do.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<GenericResponseModel> logout(@Field("user_id") String userId, @Field("token") String token);

    /** A new post: thumbnail is the part "thumbnail" (or an empty "file"), links the JSON [{epNo, epLink}]. */
    @Multipart
    @POST("upload_post")
    Call<UploadPostModel> uploadPost(@Query("token") String token, @Part("caption") RequestBody caption, @Query("type") int type,
                                     @Part("title") RequestBody title, @Query("category") String category, @Query("link") String link,
                                     @Part MultipartBody.Part thumbnail, @Part("episodes") RequestBody links);
}
