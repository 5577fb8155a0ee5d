/*
 * Declares the Retrofit catalogue endpoints for languages, TV shows, movies, live TV, the TV guide
 * and sport events. Every call returns NetworkResponse, which holds either the decoded body or a
 * ResponseError. Every call except the languages one sends the profile id next to the auth token.
 * The two TV show lookups by ids share one path and differ only in the X-API-Version header, V2
 * for the full variant and V3 for the other. The TV show item range also sends V3.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.enumes.QueryApiToggle
import io.norvaza.data.response.LanguageResponse
import io.norvaza.data.response.base.ItemListResponse
import io.norvaza.data.response.categories.CategoryItem
import io.norvaza.data.response.categories.CategoryItemRangeResponse
import io.norvaza.data.response.item.LiveTvItem
import io.norvaza.data.response.item.MovieItem
import io.norvaza.data.response.item.SportEventItem
import io.norvaza.data.response.item.TvGuideItem
import io.norvaza.data.response.item.TvShowItem
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface InfoApi {

    /**
     * Sends only the auth token, with no profile header.
     */
    @GET("languages")
    suspend fun getAllLanguages(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
    ): NetworkResponse<LanguageResponse, ResponseError>

    //V2
    @Headers(ApiHeaders.API_VERSION_2_HEADER)
    @GET("info/tvshows/{ids}")
    suspend fun getFullTvShowsByIds(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("ids", encoded = false) ids: String,
    ): NetworkResponse<ItemListResponse<TvShowItem>, ResponseError>

    //V3
    @Headers(ApiHeaders.API_VERSION_3_HEADER)
    @GET("info/tvshows/{ids}")
    suspend fun getTvShowsByIds(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("ids", encoded = false) ids: String,
    ): NetworkResponse<ItemListResponse<TvShowItem>, ResponseError>

    //V3
    @Headers(ApiHeaders.API_VERSION_3_HEADER)
    @GET("info/tvshow/items/{category_id}/{offset}/{limit}")
    suspend fun getTvShowCategoryItemRange(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("category_id") category_id: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("use_lang_limits") useLangLimits: String = QueryApiToggle.FALSE.value
    ): NetworkResponse<CategoryItemRangeResponse<TvShowItem>, ResponseError>

    /**
     * Offset 0 and limit 99 are fixed in the path, so this call always asks for the first 99
     * popular TV show categories.
     */
    @GET("popular/tvshow/categories/0/99")
    suspend fun getTvShowCategoriesPopular(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int
    ): NetworkResponse<ItemListResponse<CategoryItem>, ResponseError>

    /**
     * Has no offset or limit in the path, unlike the popular call above.
     */
    @GET("info/tvshow/categories")
    suspend fun getTvShowCategories(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int
    ): NetworkResponse<ItemListResponse<CategoryItem>, ResponseError>

    /**
     * Pages a movie category by offset and limit in the path. use_lang_limits defaults to
     * QueryApiToggle.FALSE, and unlike the TV show range no version header is sent.
     */
    @GET("info/movie/items/{category_id}/{offset}/{limit}")
    suspend fun getMovieCategoryItemRange(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("category_id") category_id: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("use_lang_limits") useLangLimits: String = QueryApiToggle.FALSE.value
    ): NetworkResponse<CategoryItemRangeResponse<MovieItem>, ResponseError>

    /**
     * Uses the same fixed window of offset 0 and limit 99 as the popular TV show call, here for
     * movie categories.
     */
    @GET("popular/movie/categories/0/99")
    suspend fun getMovieCategoriesPopular(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int
    ): NetworkResponse<ItemListResponse<CategoryItem>, ResponseError>


    @GET("info/movie/categories")
    suspend fun getMovieCategories(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int
    ): NetworkResponse<ItemListResponse<CategoryItem>, ResponseError>

    /**
     * ids is one string holding every requested id. Since encoded is false, Retrofit URL-encodes
     * it before placing it in the path, so the caller passes it unescaped.
     */
    @GET("info/movie/{ids}")
    suspend fun getMoviesByIds(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("ids", encoded = false) ids: String,
    ): NetworkResponse<ItemListResponse<MovieItem>, ResponseError>



/// ///////////////////////////////
////          LIVE TV          ////
/// ///////////////////////////////

    @GET("popular/livetv/categories/0/99")
    suspend fun getLiveTvCategoriesPopular(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int
    ): NetworkResponse<ItemListResponse<CategoryItem>, ResponseError>

    @GET("info/livetv/categories")
    suspend fun getLiveTvCategories(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int
    ): NetworkResponse<ItemListResponse<CategoryItem>, ResponseError>

    /**
     * sort_type is a free string placed straight into the path. Its allowed values are set by the
     * server and are not checked here.
     */
    @GET("info/livetv/categories/{category_id}/{offset}/{limit}/{sort_type}")
    suspend fun getLiveTvCategoryItemRange(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("category_id") id: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Path("sort_type") sortType: String
    ): NetworkResponse<ItemListResponse<LiveTvItem>, ResponseError>

    /**
     * Uses the same path template as the range call above, but puts the ids string in the category
     * slot. It fixes the window at offset 0 and limit 1000, so it asks for up to 1000 live TV
     * items across the given categories.
     */
    @GET("info/livetv/categories/{ids}/0/1000/{sort_type}")
    suspend fun getLiveTvCategoryItems(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("ids", encoded = false) ids: String,
        @Path("sort_type") sortType: String
    ): NetworkResponse<ItemListResponse<LiveTvItem>, ResponseError>

    /**
     * Looks up live TV items by EPG ids joined into one path segment, which Retrofit escapes just
     * as it does for the id lookups.
     */
    @GET("info/livetv/epg/{epg_ids}")
    suspend fun getLiveTvsByEpg(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("epg_ids", encoded = false) epg_ids: String,
    ): NetworkResponse<ItemListResponse<LiveTvItem>, ResponseError>

    /**
     * Hits the same path as getLiveTvCategoryItemRange, but decodes the items as TvGuideItem. It
     * also adds include_full_tv_guide, which defaults to true and so asks for the full guide
     * unless a caller overrides it.
     */
    @GET("info/livetv/categories/{category_id}/{offset}/{limit}/{sort_type}")
    suspend fun getTvGuideItemRange(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("category_id") categoryId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Path("sort_type") sortType: String,
        @Query("include_full_tv_guide") includeFullTvGuide: String = QueryApiToggle.TRUE.value
    ): NetworkResponse<ItemListResponse<TvGuideItem>, ResponseError>



/// ///////////////////////////////
////        SPORT EVENTS       ////
/// ///////////////////////////////

    @GET("/event/categories")
    suspend fun getSportEventCategories(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int
    ): NetworkResponse<ItemListResponse<CategoryItem>, ResponseError>

    /**
     * Asks for popular sport event categories with the same fixed window of offset 0 and limit 99
     * as the other popular calls.
     */
    @GET("popular/event/categories/0/99")
    suspend fun getSportEventCategoriesPopular(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int
    ): NetworkResponse<ItemListResponse<CategoryItem>, ResponseError>

    /**
     * Pages the sport events of a category through offset and limit. Unlike the movie and TV show
     * ranges, it sends no use_lang_limits query.
     */
    @GET("event/files/{category_id}/{offset}/{limit}")
    suspend fun getSportEventCategoryItemRange(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("category_id") category_id: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int
    ): NetworkResponse<ItemListResponse<SportEventItem>, ResponseError>

    /**
     * Fetches sport events by a joined ids string, escaped by Retrofit as in the movie lookup.
     */
    @GET("event/{ids}")
    suspend fun getSportEventsByIds(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("ids", encoded = false) ids: String,
    ): NetworkResponse<ItemListResponse<SportEventItem>, ResponseError>



}
