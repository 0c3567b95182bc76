/*
 * Declares the server's POST endpoints for Retrofit; most send form-encoded fields under the
 * annotation names and get Gson-parsed answers, with paths relative to the client's base URL.
 */
package com.dalberex.esh.serviceimpl;

import com.dalberex.esh.model.LoginResponse;
import com.dalberex.esh.model.fees.PaidFeesResponse;
import com.dalberex.esh.model.tracking.LocationEvent;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The school server's calls.
 */
public interface ApiService {
    /**
     * The server sees the annotation names, such as db_name and branch_id, not the Java parameter
     * names.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> login(@Field("tag") String tag, @Field("username") String username,
                              @Field("password") String password, @Field("db_name") String databaseName,
                              @Field("branch_id") String branchId);

    /**
     * No FormUrlEncoded here: the map goes out as a JSON body through the Gson converter, and the
     * answer parses into generic maps and lists.
     */
    @POST("login_details")
    Call<Object> postLoginDetails(@Body HashMap<String, Object> details);

    /**
     * inst_url and student_id are sent as form fields alongside the user's identity.
     */
    @FormUrlEncoded
    @POST("paid_fees")
    Call<PaidFeesResponse> getPaidFees(@Field("tag") String tag, @Field("username") String username,
                                       @Field("user_type") String userType, @Field("user_id") String userId,
                                       @Field("db_name") String databaseName, @Field("inst_url") String institutionUrl,
                                       @Field("student_id") String studentId);

    /**
     * ResponseBody keeps the answer raw and unparsed so it can be saved as a file; it must be
     * closed after reading.
     */
    @FormUrlEncoded
    @POST("generate_invoice")
    Call<ResponseBody> generateInvoice(@Field("payment_id") String paymentId,
                                       @Field("invoice_number") String invoiceNumber,
                                       @Field("branch_id") String branchId);

    /**
     * Parses into LocationEvent, whose nested location object holds the coordinates.
     */
    @FormUrlEncoded
    @POST("current_location")
    Call<LocationEvent> getCurrentLocation(@Field("tag") String tag, @Field("username") String username,
                                           @Field("jid") String jid, @Field("user_id") String userId);
}
