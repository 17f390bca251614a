/*
 * Describes the app's HTTP backend for Retrofit: each method maps to one POST endpoint, and its
 * path is relative to the base URL of the Retrofit instance that builds the implementation. Nearly
 * every request is form-encoded: @Field parameters become named form fields and @FieldMap entries
 * are copied in whole, while the single image upload is multipart. Every call returns an RxJava
 * Observable of BaseEntity, parameterised with a payload entity where one is read and left raw
 * where none is declared. Multi-step flows, such as sending a code, checking it and then
 * submitting a new password, are separate calls with no shared state here, so the caller owns
 * their order and repeats the token and phone in each step.
 */
package com.tortelin.bodong.api;

import com.tortelin.bodong.entity.BaseEntity;
import com.tortelin.bodong.entity.CommissionRecordEntity;
import com.tortelin.bodong.entity.CouponBannerEntity;
import com.tortelin.bodong.entity.CouponSquareEntity;
import com.tortelin.bodong.entity.CreateOrderEntity;
import com.tortelin.bodong.entity.HelpCenterEntity;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.entity.OrderFollowEntity;
import com.tortelin.bodong.entity.OrderProductInfoEntity;
import com.tortelin.bodong.entity.PayEntity;
import com.tortelin.bodong.entity.PayPopEntity;
import com.tortelin.bodong.entity.PayWxEntity;
import com.tortelin.bodong.entity.RefundInfoEntity;
import com.tortelin.bodong.entity.SelectProviceEntity;
import com.tortelin.bodong.entity.SizeEntity;
import com.tortelin.bodong.entity.UserInfoEntity;
import com.tortelin.bodong.entity.WithdrawEntity;
import com.tortelin.bodong.entity.address.AddressInfoEntity;
import com.tortelin.bodong.entity.address.AddressListEntity;
import com.tortelin.bodong.entity.buy.ConfirmOrderEntity;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.entity.home.CarBrandEntity;
import com.tortelin.bodong.entity.home.CarModelEntity;
import com.tortelin.bodong.entity.home.MyCarEntity;
import com.tortelin.bodong.entity.home.SearchKeyEntity;
import com.tortelin.bodong.entity.hubConfiguation.CarInfoEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubIndexEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubInnerWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.HubWheelEntity;
import com.tortelin.bodong.entity.hubConfiguation.ImitateDetailsEntity;
import com.tortelin.bodong.entity.hubConfiguation.WheelLongPressEntity;
import com.tortelin.bodong.entity.myorder.OrderInfoEntity;
import com.tortelin.bodong.entity.myorder.OrderListEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerEntity;
import com.tortelin.bodong.entity.myparterner.MyParternerIndexEntity;
import com.tortelin.bodong.entity.myparterner.MyTeamEntity;
import com.tortelin.bodong.entity.news.ActivityBannerEntity;
import com.tortelin.bodong.entity.news.ActivityListEntity;
import com.tortelin.bodong.entity.news.BrandStoryEntity;
import com.tortelin.bodong.entity.news.VideoDetailEntity;
import com.tortelin.bodong.entity.news.VideoEntity;
import com.tortelin.bodong.ui.boss.BossInfo;
import com.tortelin.bodong.ui.boss.UploadImageInfo;
import com.tortelin.bodong.ui.hubconfiguration.BannerInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime, so there are no bodies to change. The
 * rx.Observable return types need an RxJava 1 call adapter on the Retrofit builder. The paths have
 * no leading slash, so they are appended to the base URL, which Retrofit requires to end in "/".
 */
public interface ApiService {
    /**
     * Posts no token. The phone alone identifies the account whose password is being reset.
     */
    @FormUrlEncoded
    @POST("uinfo/send_forget_code")
    Observable<BaseEntity> sendForgetCode(@Field("phone") String phone);

    /**
     * Second reset step. It posts the same phone together with the code the user received. The
     * caller must keep that phone string for the third step, because the third step carries no
     * code.
     */
    @FormUrlEncoded
    @POST("uinfo/forget_pwd_first")
    Observable<BaseEntity> forgetPwdFirst(@Field("phone") String phone,
                                          @Field("code") String code);

    /**
     * Third reset step. pwd and re_pwd are posted exactly as passed, and nothing in this interface
     * compares them, so any match check lives in the caller or the server.
     */
    @FormUrlEncoded
    @POST("uinfo/forget_pwd_secend")
    Observable<BaseEntity> forgetPwdSecend(@Field("phone") String phone,
                                           @Field("pwd") String pwd,
                                           @Field("re_pwd") String rePwd);

    @FormUrlEncoded
    @POST("login/get_reg_code")
    Observable<BaseEntity> getRegCode(@FieldMap Map<String, Object> params);

    /**
     * Registration data travels entirely in the caller's map. A token is sent only if the map
     * holds one.
     */
    @FormUrlEncoded
    @POST("login/reg")
    Observable<BaseEntity> userReg(@FieldMap Map<String, Object> params);

    /**
     * Sent to a separate path from userReg, using the same map-based form encoding.
     */
    @FormUrlEncoded
    @POST("login/business_reg")
    Observable<BaseEntity> businessReg(@FieldMap Map<String, Object> params);

    /**
     * Unlike the other two login/ calls, this one declares UserInfoEntity as its payload, so the
     * response data is deserialised into that type.
     */
    @FormUrlEncoded
    @POST("login/index")
    Observable<BaseEntity<UserInfoEntity>> login(@FieldMap Map<String, Object> params);


    /**
     * Posts only the token. It returns the same UserInfoEntity type as login, so both can share
     * one handler.
     */
    @FormUrlEncoded
    @POST("uinfo/get_uinfo")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo(@Field("token") String token);

    /**
     * Declared with a raw BaseEntity, unlike the other change_* calls that return UserInfoEntity.
     * A caller that needs the updated profile after renaming has to fetch it again with
     * getUserInfo.
     */
    @FormUrlEncoded
    @POST("uinfo/change_uname")
    Observable<BaseEntity> changeName(@Field("token") String token,
                                      @Field("uname") String name);

    /**
     * sex is a primitive int, so it is always posted, 0 included. What each number means is not
     * defined in this interface.
     */
    @FormUrlEncoded
    @POST("uinfo/change_sex")
    Observable<BaseEntity<UserInfoEntity>> changeSex(@Field("token") String token,
                                                     @Field("sex") int sex);

    /**
     * The caller fixes the birthday string's format. If the value is null, Retrofit drops the
     * field from the form entirely.
     */
    @FormUrlEncoded
    @POST("uinfo/change_birthday")
    Observable<BaseEntity<UserInfoEntity>> changeBirthday(@Field("token") String token,
                                                     @Field("birthday") String birthday);

    /**
     * photo is posted as a plain string, not as file bytes. Image bytes only ever travel through
     * uploadImage.
     */
    @FormUrlEncoded
    @POST("uinfo/change_head_photo")
    Observable<BaseEntity<UserInfoEntity>> changePhoto(@Field("token") String token,
                                                       @Field("photo") String photo);

    /**
     * First step of the login-password change. Unlike sendForgetCode, it carries the token
     * alongside the phone.
     */
    @FormUrlEncoded
    @POST("uinfo/send_change_pwd_code")
    Observable<BaseEntity> sendChangePwdCode(@Field("token") String token,
                                      @Field("phone") String phone);

    /**
     * Second change step. It posts the token, phone and received code together.
     */
    @FormUrlEncoded
    @POST("uinfo/change_pwd_first")
    Observable<BaseEntity> changePwdFirst(@Field("token") String token,
                                          @Field("phone") String phone,
                                          @Field("code") String code);

    /**
     * Final change step. Its fields mirror forgetPwdSecend, but the token replaces the phone.
     */
    @FormUrlEncoded
    @POST("uinfo/change_pwd_secend")
    Observable<BaseEntity> changePwdSecend(@Field("token") String token,
                                           @Field("pwd") String pwd,
                                           @Field("re_pwd") String rePwd);

    @Multipart
    @POST("uinfo/upload_img")
    Observable<BaseEntity<UploadImageInfo>> uploadImage(@PartMap Map<String, RequestBody> params,
                                                        @Part MultipartBody.Part file);

    /**
     * The business application data is sent entirely through the caller's map.
     */
    @FormUrlEncoded
    @POST("uinfo/business_apply")
    Observable<BaseEntity> applyBoss(@FieldMap Map<String, Object> params);

    /**
     * Reads the application status back as a BossInfo payload, using only the token.
     */
    @FormUrlEncoded
    @POST("uinfo/business_apply_info")
    Observable<BaseEntity<BossInfo>> applyBossResult(@Field("token") String token);

    /**
     * 发送修改支付密码第一步验证码
     */
    @FormUrlEncoded
    @POST("uinfo/send_change_pay_pwd_code")
    Observable<BaseEntity> sendChangePayCode(@Field("token") String token,
                                      @Field("phone") String phone);

    /**
     * 修改支付密码第一步
     */
    @FormUrlEncoded
    @POST("uinfo/change_pay_pwd_first")
    Observable<BaseEntity> changePayFirst(@Field("token") String token,
                                          @Field("phone") String phone,
                                          @Field("code") String code);

    /**
     * Final step of the pay-password change. It sends the same three fields as changePwdSecend but
     * to a different path, so the two flows must not be mixed.
     */
    @FormUrlEncoded
    @POST("uinfo/change_pay_pwd_secend")
    Observable<BaseEntity> changePaySecend(@Field("token") String token,
                                           @Field("pwd") String pwd,
                                           @Field("re_pwd") String rePwd);

    /**
     * The phone change uses separate send calls for the old and the new number. Each pairs with
     * its own check call below.
     */
    @FormUrlEncoded
    @POST("uinfo/send_new_phone_code")
    Observable<BaseEntity> sendNewCode(@Field("token") String token,
                                       @Field("phone") String phone);

    /**
     * Sends a code to the phone currently on the account. checkOldPhone then consumes that code.
     */
    @FormUrlEncoded
    @POST("uinfo/send_old_phone_code")
    Observable<BaseEntity> sendOldCode(@Field("token") String token,
                                       @Field("phone") String phone);

    /**
     * Checks the code for the old number. It is the counterpart of sendOldCode.
     */
    @FormUrlEncoded
    @POST("uinfo/check_old_phone")
    Observable<BaseEntity> checkOldPhone(@Field("token") String token,
                                         @Field("phone") String phone,
                                         @Field("code") String code);

    /**
     * Checks the code for the new number. It is the counterpart of sendNewCode, despite the method
     * name.
     */
    @FormUrlEncoded
    @POST("uinfo/check_new_phone")
    Observable<BaseEntity> checkNewCode(@Field("token") String token,
                                         @Field("phone") String phone,
                                         @Field("code") String code);

    /**
     * page and limit are ints, so both are always posted. Whether the first page is 0 or 1 is the
     * server's convention and is not fixed here.
     */
    @FormUrlEncoded
    @POST("address/address_list")
    Observable<BaseEntity<AddressListEntity>> addressList(@Field("token") String token,
                                                          @Field("page") int page,
                                                          @Field("limit") int limit);
    /**
     * Record ids are passed as String throughout this interface. A null id drops the field rather
     * than sending an empty one.
     */
    @FormUrlEncoded
    @POST("address/address_info")
    Observable<BaseEntity<AddressInfoEntity>> addressInfo(@Field("token") String token,
                                                          @Field("id") String id);


    /**
     * 获取省份
     */
    @FormUrlEncoded
    @POST("address/get_default_pca")
    Observable<BaseEntity<SelectProviceEntity>> selectProvice(@Field("token") String token);

    /**
     * 获取市
     *
     */
    @FormUrlEncoded
    @POST("address/get_default_ca")
    Observable<BaseEntity<SelectProviceEntity>> selectCity(@Field("token") String token,
                                                           @Field("province") String province);

    /**
     * 获取区
     */
    @FormUrlEncoded
    @POST("address/get_default_a")
    Observable<BaseEntity<SelectProviceEntity>> selectArea(@Field("token") String token,
                                                           @Field("city") String city);

    /**
     * Like registration, the address fields come only from the map, so their names must match what
     * the server reads.
     */
    @FormUrlEncoded
    @POST("address/create_address")
    Observable<BaseEntity> createAddress(@FieldMap Map<String, Object> params);
    /**
     * 编辑地址
     */
    @FormUrlEncoded
    @POST("address/edit_address")
    Observable<BaseEntity> editAddress(@FieldMap Map<String, Object> params);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("address/del_address")
    Observable<BaseEntity> delAddress(@Field("token") String token,
                                      @Field("id") String id);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("address/set_default_address")
    Observable<BaseEntity> setDefAddress(@Field("token") String token,
                                      @Field("id") String id);

    /**
     * Paged the same way as addressList, with page and limit always sent.
     */
    @FormUrlEncoded
    @POST("shopcar/shopcar_list")
    Observable<BaseEntity<ShopCarListEntity>> shopCarList(@Field("token") String token,
                                                          @Field("page") int page,
                                                          @Field("limit") int limit);

    /**
     * Deletes cart entries by id string.
     */
    @FormUrlEncoded
    @POST("shopcar/del_shopcar")
    Observable<BaseEntity> delShopCar(@Field("token") String token,
                                      @Field("id") String id);

    /**
     * The whole cart payload is serialised by the caller into one JSON string and sent as a single
     * form field. Form encoding percent-escapes its braces and quotes, so the text arrives
     * unchanged.
     */
    @FormUrlEncoded
    @POST("shopcar/create_shopcar")
    Observable<BaseEntity> createShopCar(@Field("token") String token,
                                         @Field("json") String json);

    /**
     * shopcar_ids is one string. Several cart ids must be joined by the caller, and the separator
     * is set outside this interface.
     */
    @FormUrlEncoded
    @POST("order/before_order_data")
    Observable<BaseEntity<ConfirmOrderEntity>> beforeOrder(@Field("token") String token,
                                                           @Field("shopcar_ids") String shopcar_ids);

    /**
     * A null String argument drops its field while "" sends an empty one. So passing null for
     * coupon_id posts no coupon_id at all, which is not the same request as an empty value.
     */
    @FormUrlEncoded
    @POST("order/create_order")
    Observable<BaseEntity<CreateOrderEntity>> createOrder(@Field("token") String token,
                                                          @Field("address_id") String address_id,
                                                          @Field("shopcar_ids") String shopcar_ids,
                                                          @Field("coupon_id") String coupon_id,
                                                          @Field("comment") String comment,
                                                          @Field("pay_pwd") String pay_pwd);

    /**
     * ids is a single joined string, in the same way as shopcar_ids.
     */
    @FormUrlEncoded
    @POST("order/check_pay_order")
    Observable<BaseEntity<PayPopEntity>> checkPayOrder(@Field("token") String token,
                                                       @Field("ids") String ids);

    /**
     * status is a primitive int, so an order-state filter is always sent. What its values mean is
     * defined by the server.
     */
    @FormUrlEncoded
    @POST("order/get_order_list")
    Observable<BaseEntity<OrderListEntity>> getOrderList(@Field("token") String token,
                                                         @Field("page") int page,
                                                         @Field("limit") int limit,
                                                         @Field("status") int status);

    /**
     *
     *修改默认车辆
     */
    @FormUrlEncoded
    @POST("car/set_default_car")
    Observable<BaseEntity> setDefCar(@Field("token") String token,
                                         @Field("id") String car_id);

    /**
     * Paged list of the user's cars. delMyCar returns this same MyCarEntity type.
     */
    @FormUrlEncoded
    @POST("car/my_car_list")
    Observable<BaseEntity<MyCarEntity>> myCarList(@Field("token") String token,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit);

    /**
     * A null kw drops the field. An empty kw posts an empty keyword.
     */
    @FormUrlEncoded
    @POST("car/car_search")
    Observable<BaseEntity<CarModelEntity>> carSearch(@Field("token") String token,
                                                     @Field("kw") String kw,
                                                     @Field("page") int page,
                                                     @Field("limit") int limit);
    /**
     *
     *创建车辆
     */
    @FormUrlEncoded
    @POST("car/add_my_car")
    Observable<BaseEntity> addMyCar(@Field("token") String token,
                                    @Field("id") String car_id);

    /**
     *
     *编辑车辆
     */
    @FormUrlEncoded
    @POST("car/edit_my_car")
    Observable<BaseEntity> editMyCar(@Field("token") String token,
                                   @Field("id") String id,
                                   @Field("car_id") String car_id);

    /**
     *
     *获取车品牌
     */
    @FormUrlEncoded
    @POST("car/get_brand")
    Observable<BaseEntity<CarBrandEntity>> getBrand(@Field("token") String token);

    /**
     *
     *按品牌获取车型
     */
    @FormUrlEncoded
    @POST("car/get_car_by_brand")
    Observable<BaseEntity<CarModelEntity>> getCar(@Field("brand") String brand);

    /**
     * Returns CarInfoEntity from the hub configuration package, keyed by the car id string.
     */
    @FormUrlEncoded
    @POST("car/car_info")
    Observable<BaseEntity<CarInfoEntity>> carInfo(@Field("token") String token,
                                                  @Field("id") String id);


    /**
     * Posts only the token and reads a banner payload.
     */
    @FormUrlEncoded
    @POST("coupon/get_coupon_banner")
    Observable<BaseEntity<CouponBannerEntity>> getCouponBanner(@Field("token") String token);

    /**
     * Shares CouponSquareEntity with myCouponList, so one parser serves both the public list and
     * the user's own list.
     */
    @FormUrlEncoded
    @POST("coupon/get_coupon_list")
    Observable<BaseEntity<CouponSquareEntity>> getCouponList(@Field("token") String token,
                                                                          @Field("page") int page,
                                                                          @Field("limit") int limit);
    /**
     * Same fields and payload type as getCouponList, but a different path.
     */
    @FormUrlEncoded
    @POST("coupon/my_coupon_list")
    Observable<BaseEntity<CouponSquareEntity>> myCouponList(@Field("token") String token,
                                                            @Field("page") int page,
                                                            @Field("limit") int limit);

    /**
     * Claims one coupon by id. It returns a raw BaseEntity, so the claim result carries no typed
     * data.
     */
    @FormUrlEncoded
    @POST("coupon/user_get_coupon")
    Observable<BaseEntity> userGetCoupon(@Field("token") String token,
                                                         @Field("id") String id);

    /**
     * Lives under car/ but serves the search keywords read into SearchKeyEntity.
     */
    @FormUrlEncoded
    @POST("car/get_kw")
    Observable<BaseEntity<SearchKeyEntity>> getKw(@Field("token") String token);

    /**
     * All three pay calls post to the same path with the same field names. Java picks the overload
     * from the pay_type argument type: a String argument reaches this version and yields
     * PayEntity.
     */
    @FormUrlEncoded
    @POST("order/choose_pay_type")
    Observable<BaseEntity<PayEntity>> choosePayType(@Field("token") String token,
                                                    @Field("ids") String ids,
                                                    @Field("balance_money") String balance_money,
                                                    @Field("pay_type") String pay_type);

    /**
     * Passing an int pay_type, for example choosePayType(token, ids, money, 2), resolves here
     * instead and returns a raw BaseEntity. Passing the String "2" reaches the PayEntity version.
     */
    @FormUrlEncoded
    @POST("order/choose_pay_type")
    Observable<BaseEntity> choosePayType(@Field("token") String token,
                                                    @Field("ids") String ids,
                                                    @Field("balance_money") String balance_money,
                                                    @Field("pay_type") int pay_type);

    /**
     * Sends the same request as the String overload, but parses the response as PayWxEntity. The
     * caller picks the variant whose payload shape it expects.
     */
    @FormUrlEncoded
    @POST("order/choose_pay_type")
    Observable<BaseEntity<PayWxEntity>> choosePayTypeWx(@Field("token") String token,
                                                    @Field("ids") String ids,
                                                    @Field("balance_money") String balance_money,
                                                    @Field("pay_type") String pay_type);

    /**
     * Collection and history lists share MyCollectEntity, so one adapter can render both.
     */
    @FormUrlEncoded
    @POST("car/collection_list")
    Observable<BaseEntity<MyCollectEntity>> collectList(@Field("token") String token,
                                                        @Field("page") int page,
                                                        @Field("limit") int limit);

    /**
     * Paged browsing history with the same fields as collectList.
     */
    @FormUrlEncoded
    @POST("car/history_list")
    Observable<BaseEntity<MyCollectEntity>> browseList(@Field("token") String token,
                                                        @Field("page") int page,
                                                        @Field("limit") int limit);

    /**
     * Adding a collection declares a MyCollectEntity payload, while delCollect declares none.
     */
    @FormUrlEncoded
    @POST("car/create_collection")
    Observable<BaseEntity<MyCollectEntity>> carCollect(@Field("token") String token,
                                                        @Field("id") String id);

    /**
     * Removes a collection entry by id.
     */
    @FormUrlEncoded
    @POST("car/del_collection")
    Observable<BaseEntity> delCollect(@Field("token") String token,
                                                        @Field("id") String id);

    /**
     * Removes a history entry by id.
     */
    @FormUrlEncoded
    @POST("car/del_history")
    Observable<BaseEntity> delHistory(@Field("token") String token,
                                        @Field("id") String id);

    /**
     * Deletion declares a MyCarEntity payload, unlike the other deletes here, which return a raw
     * BaseEntity.
     */
    @FormUrlEncoded
    @POST("car/del_my_car")
    Observable<BaseEntity<MyCarEntity>> delMyCar(@Field("token") String token,
                                                 @Field("id") String id);
    /**
     * The payload is a bare List of BannerInfo rather than a wrapper entity. An empty list is the
     * normal no-ads result.
     */
    @FormUrlEncoded
    @POST("car/advertisement")
    Observable<BaseEntity<List<BannerInfo>>> getAdvertList(@Field("token") String token);

    /**
     * Shares HubIndexEntity with buyTires, so both screens parse the same structure.
     */
    @FormUrlEncoded
    @POST("product/index")
    Observable<BaseEntity<HubIndexEntity>> hubIndex(@Field("token") String token,
                                                                @Field("id") String id);

    /**
     * 购买 - 轮胎
     */
    @FormUrlEncoded
    @POST("product/buy_tires")
    Observable<BaseEntity<HubIndexEntity>> buyTires(@Field("token") String token,
                                                    @Field("id") String id);

    /**
     *
     * @param wheel_location 车轮位置
     */
    @FormUrlEncoded
    @POST("product/get_wheel")
    Observable<BaseEntity<HubWheelEntity>> getWheel(@Field("token") String token,
                                                    @Field("car_id") String car_id,
                                                    @Field("size") String size,
                                                    @Field("wheel_location") String wheel_location);

    /**
     *
     * @param wheel_location 车轮位置
     */
    @FormUrlEncoded
    @POST("product/buy_tires_get_tires")
    Observable<BaseEntity<HubWheelEntity>> buyTiresGetTires(@Field("token") String token,
                                                            @Field("car_id") String car_id,
                                                            @Field("size") String size,
                                                            @Field("wheel_location") String wheel_location);

    /**
     * Looks up tires for a chosen wheel id. buyTireGetWheel goes the other way, from tires to
     * wheels, and returns the same type.
     */
    @FormUrlEncoded
    @POST("product/get_tires")
    Observable<BaseEntity<HubInnerWheelEntity>> getTires(@Field("token") String token,
                                                         @Field("wheel_id") String wheel_id);

    /**
     * Takes a tires_id and returns wheels in HubInnerWheelEntity.
     */
    @FormUrlEncoded
    @POST("product/buy_tires_get_wheels")
    Observable<BaseEntity<HubInnerWheelEntity>> buyTireGetWheel(@Field("token") String token,
                                                                @Field("tires_id") String tires_id);

    /**
     * Details for a single tire, read into WheelLongPressEntity.
     */
    @FormUrlEncoded
    @POST("product/get_tires_info")
    Observable<BaseEntity<WheelLongPressEntity>> getTiresInfo(@Field("token") String token,
                                                              @Field("tires_id") String tires_id);

    /**
     * Both car_id and size are strings, so a null size drops that field.
     */
    @FormUrlEncoded
    @POST("simulation/get_wheel_by_size")
    Observable<BaseEntity<SizeEntity>> getWheelBySize(@Field("token") String token,
                                                      @Field("car_id") String car_id,
                                                      @Field("size") String size);

    /**
     * Simulation data keyed only by car_id.
     */
    @FormUrlEncoded
    @POST("simulation/index")
    Observable<BaseEntity<ImitateDetailsEntity>> simulationIndex(@Field("token") String token,
                                                                 @Field("car_id") String car_id);

    /**
     * Full details of one order by id.
     */
    @FormUrlEncoded
    @POST("order/order_info")
    Observable<BaseEntity<OrderInfoEntity>> orderInfo(@Field("token") String token,
                                                      @Field("id") String id);



    /**
     * Returns a raw BaseEntity, so a reminder call only reports status.
     */
    @FormUrlEncoded
    @POST("order/remind_order")
    Observable<BaseEntity> remindOrder(@Field("token") String token,
                                                      @Field("id") String id);

    /**
     * Logistics tracking for one order.
     */
    @FormUrlEncoded
    @POST("order/get_order_logistics")
    Observable<BaseEntity<OrderFollowEntity>> getOderLogistics(@Field("token") String token,
                                                               @Field("id") String id);


    /**
     * Product details for one order, keyed by the order id string.
     */
    @FormUrlEncoded
    @POST("order/order_product_info")
    Observable<BaseEntity<OrderProductInfoEntity>> orderProductInfo(@Field("token") String token,
                                                                    @Field("id") String id);

    /**
     * Cancels an order by id. No typed payload is declared.
     */
    @FormUrlEncoded
    @POST("order/cancel_order")
    Observable<BaseEntity> cancelOrder(@Field("token") String token,
                                                                    @Field("id") String id);


    /**
     * Confirms receipt of an order by id.
     */
    @FormUrlEncoded
    @POST("order/receive_order")
    Observable<BaseEntity> receiveOrder(@Field("token") String token,
                                                     @Field("id") String id);


    /**
     * Deletes an order by id.
     */
    @FormUrlEncoded
    @POST("order/del_order")
    Observable<BaseEntity> delOrder(@Field("token") String token,
                        @Field("id") String id);


    /**
     * content is free text posted as a form field. A null value omits it.
     */
    @FormUrlEncoded
    @POST("order/order_refund")
    Observable<BaseEntity> orderRefund(@Field("token") String token,
                                    @Field("id") String id,
                                       @Field("content") String content);


    /**
     * Posts the pay password as an ordinary form field. Only a status comes back.
     */
    @FormUrlEncoded
    @POST("order/check_user_pay_pwd")
    Observable<BaseEntity> checkUserPayPwd(@Field("token") String token,
                        @Field("pay_pwd") String pay_pwd);


    /**
     * Refund details read into RefundInfoEntity.
     */
    @FormUrlEncoded
    @POST("order/refund_info")
    Observable<BaseEntity<RefundInfoEntity>> refundInfo(@Field("token") String token,
                                             @Field("id") String id);

    /**
     * getBalance and cashList both parse into WithdrawEntity.
     */
    @FormUrlEncoded
    @POST("cash/get_balance")
    Observable<BaseEntity<WithdrawEntity>> getBalance(@Field("token") String token);

    /**
     * Posts only the token and no phone, so the code target comes from the account on the server.
     */
    @FormUrlEncoded
    @POST("cash/send_cash_code")
    Observable<BaseEntity> sendCashCode(@Field("token") String token);

    /**
     * Unlike cashAccount, this call takes no code or account, only the amount string.
     */
    @FormUrlEncoded
    @POST("cash/cash_balance")
    Observable<BaseEntity> cashBalance(@Field("token") String token,
                                                  @Field("money") String money);

    /**
     * money is a String, so its decimal formatting is left to the caller. ali_account names the
     * payout account, and the code is the one requested through sendCashCode.
     */
    @FormUrlEncoded
    @POST("cash/cash_account")
    Observable<BaseEntity> cashAccount(@Field("token") String token,
                                                        @Field("money") String money,
                                                        @Field("code") String code,
                                                        @Field("ali_account") String ali_account);

    /**
     * Paged withdrawal records, using the same entity as getBalance.
     */
    @FormUrlEncoded
    @POST("cash/cash_list")
    Observable<BaseEntity<WithdrawEntity>> cashList(@Field("token") String token,
                                                    @Field("page") int page,
                                                    @Field("limit") int limit);

    /**
     * The news calls take all their filters and paging from the caller's map, so keys must match
     * the server's field names.
     */
    @FormUrlEncoded
    @POST("news/get_flag_news")
    Observable<BaseEntity<ActivityBannerEntity>> getFlagNews(@FieldMap Map<String, Object> params);


    /**
     * Paged news list; paging keys come from the map as well.
     */
    @FormUrlEncoded
    @POST("news/get_list_news")
    Observable<BaseEntity<ActivityListEntity>> getListNews(@FieldMap Map<String, Object> params);


    /**
     * Map-driven in the same way as the other news calls.
     */
    @FormUrlEncoded
    @POST("news/get_brand2news_list")
    Observable<BaseEntity<BrandStoryEntity>> getBrandList(@FieldMap Map<String, Object> params);


    /**
     * Video list parameters come only from the map.
     */
    @FormUrlEncoded
    @POST("news/get_video_list")
    Observable<BaseEntity<VideoEntity>> getVideoList(@FieldMap Map<String, Object> params);


    /**
     * Posts no token, only the video id.
     */
    @FormUrlEncoded
    @POST("news/get_video_info")
    Observable<BaseEntity<VideoDetailEntity>> getVideoInfo(@Field("id") String id);


    /**
     * Paged help articles. It uses the token even though it lives under uinfo/.
     */
    @FormUrlEncoded
    @POST("uinfo/help_center")
    Observable<BaseEntity<HelpCenterEntity>> helpCenter(@Field("token") String token,
                                                        @Field("page") int page,
                                                        @Field("limit") int limit);

    /**
     * Summary payload for the team screen.
     */
    @FormUrlEncoded
    @POST("team/index")
    Observable<BaseEntity<MyParternerIndexEntity>> index(@Field("token") String token);

    /**
     * Returns the share data in MyParternerEntity.
     */
    @FormUrlEncoded
    @POST("team/get_share_url")
    Observable<BaseEntity<MyParternerEntity>> getShareUrl(@Field("token") String token);

    /**
     * Paged commission records.
     */
    @FormUrlEncoded
    @POST("team/commission_list")
    Observable<BaseEntity<CommissionRecordEntity>> commissionList(@Field("token") String token,
                                                                  @Field("page") int page,
                                                                  @Field("limit") int limit);

    /**
     * Paged team members, using the same token, page and limit pattern as the other lists.
     */
    @FormUrlEncoded
    @POST("team/my_team")
    Observable<BaseEntity<MyTeamEntity>> myTeam(@Field("token") String token,
                                                @Field("page") int page,
                                                @Field("limit") int limit);
}
