// Retrofit service of the app's server and of the supplier directory: every method the app calls.
// Paths are "api/<method>" (overloads get their own path), POST with form fields named as below;
// the stand-in server (stubs/server) answers the same paths.
package com.oblania.ordergoods.szx.net;

import com.google.gson.JsonObject;
import com.oblania.ordergoods.szx.module.delivery.vo.DeliveryVo;
import com.oblania.ordergoods.szx.module.goods.view.GoodsSearchBar;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsDetailsVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsImageVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsSaveVo;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsUnitVo;
import com.oblania.ordergoods.szx.module.launch.LauchVo;
import com.oblania.ordergoods.szx.module.launch.vo.AmapVo;
import com.oblania.ordergoods.szx.module.main.CartCountAct;
import com.oblania.ordergoods.szx.module.main.vo.PushMsgPageVo;
import com.oblania.ordergoods.szx.module.main.vo.HomeItemVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassLevelVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreePageVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.oblania.ordergoods.szx.module.main.vo.CartVo;
import com.oblania.ordergoods.szx.module.main.vo.CartHandleVo;
import com.oblania.ordergoods.szx.module.main.vo.CartAmountVo;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionGoodsVo;
import com.oblania.ordergoods.szx.module.main.vo.MePageDataVo;
import com.oblania.ordergoods.szx.module.main.vo.QuickOrderPageVo;
import com.oblania.ordergoods.szx.module.me.bill.vo.SettlementPageVo;
import com.oblania.ordergoods.szx.module.me.bill.vo.PayRecordPageVo;
import com.oblania.ordergoods.szx.module.me.delivery.vo.CenterVo;
import com.oblania.ordergoods.szx.module.me.distribution.vo.DistributionVo;
import com.oblania.ordergoods.szx.module.me.distribution.vo.WithdrawPageVo;
import com.oblania.ordergoods.szx.module.me.distribution.vo.WithdrawOrderVo;
import com.oblania.ordergoods.szx.module.me.distribution.vo.BankCardVo;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberVo;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberProfitDetailsVo;
import com.oblania.ordergoods.szx.module.me.order.vo.AssessPageVo;
import com.oblania.ordergoods.szx.module.me.order.vo.OrderRecordVo;
import com.oblania.ordergoods.szx.module.me.vo.AddressVo;
import com.oblania.ordergoods.szx.module.me.vo.CouponPageVo;
import com.oblania.ordergoods.szx.module.order.vo.AliPayVo;
import com.oblania.ordergoods.szx.module.order.vo.WeChatPayVo;
import com.oblania.ordergoods.szx.module.order.vo.CouponVo;
import com.oblania.ordergoods.szx.module.order.vo.IntegralVo;
import com.oblania.ordergoods.szx.module.order.vo.OrderSubmitVo;
import com.oblania.ordergoods.szx.module.order.vo.OrderVo;
import com.oblania.ordergoods.szx.module.promotion.vo.MultiBuyGiftVo;
import com.oblania.ordergoods.szx.module.promotion.vo.PolicyVo;
import com.oblania.ordergoods.szx.module.supplier.vo.SupplierTestVo;
import com.oblania.ordergoods.szx.vo.UserVo;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.oblania.ordergoods.szx.vo.ValueVo;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.oblania.ordergoods.szx.vo.NewUserPreSendListVo;
import com.szx.rx.http.ResponseVo;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api.getApiTempService has Retrofit build an implementation from these annotations. Each returned
 * Flowable is cold: nothing is sent until it is subscribed, and each new subscription sends the
 * request again. Relative paths such as "api/listProvince" are appended to the base URL's path, so
 * that base must end with a slash, and a leading slash here would discard the base path. Gson
 * decodes each body into the declared ResponseVo type. A body that does not fit makes the Flowable
 * signal an error instead of data.
 */
public interface ApiService {

    /** AMap district lookup (its own reply shape, no ResponseVo). */
    @GET("v3/config/district")
    Flowable<AmapVo> getAmap(@Query("subdistrict") int subdistrict, @Query("key") String key, @Query("keywords") String keywords);

    // common
    @FormUrlEncoded
    @POST("api/addSupplier")
    Flowable<ResponseVo<SupplierVo>> addSupplier(@Field("machineId") String machineId, @Field("supplier") String supplier);
    @FormUrlEncoded
    @POST("api/delSupplier")
    Flowable<ResponseVo<Object>> delSupplier(@Field("machineId") String machineId, @Field("supplierId") String supplierId);
    /**
     * Retrofit writes the int with String.valueOf, so 57 goes out as versionCode=57. A null
     * machineId or supplierName is left out of the form, not sent empty.
     */
    @FormUrlEncoded
    @POST("api/listSupplier")
    Flowable<ResponseVo<List<SupplierVo>>> listSupplier(@Field("machineId") String machineId, @Field("supplierName") String supplierName, @Field("versionCode") int versionCode);
    /**
     * The coordinates are Strings and go out exactly as the caller formatted them. Any of these
     * nine fields passed as null is dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/listSupplierFind")
    Flowable<ResponseVo<List<SupplierVo>>> listSupplierFind(@Field("machineId") String machineId, @Field("trade") String trade, @Field("province") String province, @Field("city") String city, @Field("address") String address, @Field("scope") String scope, @Field("name") String name, @Field("longitude") String longitude, @Field("latitude") String latitude);
    @POST("api/listSupplierTrade")
    Flowable<ResponseVo<List<ValueVo>>> listSupplierTrade();
    /**
     * A data of JSON null decodes to a null List, not an empty one, so a List reply must be
     * checked before it is iterated.
     */
    @POST("api/listProvince")
    Flowable<ResponseVo<List<ValueVo>>> listProvince();
    /**
     * Each element becomes a SupplierTestVo by field name, so the server's keys must spell FYdhID
     * and the other fields letter for letter.
     */
    @POST("api/listTestSupplier")
    Flowable<ResponseVo<List<SupplierTestVo>>> listTestSupplier();
    /**
     * Retrofit URL-encodes every field value, so line breaks and non-ASCII text in errorMsg or
     * deviceInfo travel as percent escapes.
     */
    @FormUrlEncoded
    @POST("api/submitErrorLog")
    Flowable<ResponseVo<Object>> submitErrorLog(@Field("platform") String platform, @Field("deviceInfo") String deviceInfo, @Field("supplierId") String supplierId, @Field("userName") String userName, @Field("errorMsg") String errorMsg, @Field("url") String url);

    // supplier server, before the service is chosen
    @FormUrlEncoded
    @POST("api/checkLogin")
    Flowable<ResponseVo<UserVo>> checkLogin(@Field("supplierId") String supplierId, @Field("machineId") String machineId, @Field("fromLoginPage") int fromLoginPage, @Field("account") String account, @Field("password") String password, @Field("remainPwd") int remainPwd, @Field("app") String app, @Field("platform") String platform);
    /**
     * The reply elements are the nested LauchVo.Register type, and Gson maps JSON keys onto that
     * class's field names.
     */
    @FormUrlEncoded
    @POST("api/joinListGet")
    Flowable<ResponseVo<List<LauchVo.Register>>> joinListGet(@Field("supplierId") String supplierId);
    /**
     * json is a string the caller has already serialised; Retrofit only URL-encodes it. type goes
     * out as the decimal text of the int.
     */
    @FormUrlEncoded
    @POST("api/joinListSet")
    Flowable<ResponseVo<ValueStrVo>> joinListSet(@Field("supplierId") String supplierId, @Field("imgUrl") String imgUrl, @Field("address") String address, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("machineId") String machineId, @Field("json") String json, @Field("type") int type);
    /**
     * For a String data, Gson reads a JSON number as its text, while an object or array there
     * fails decoding.
     */
    @FormUrlEncoded
    @POST("api/checkTel")
    Flowable<ResponseVo<String>> checkTel(@Field("supplierId") String supplierId, @Field("tel") String tel, @Field("code") String code);
    @FormUrlEncoded
    @POST("api/sendCode")
    Flowable<ResponseVo<Object>> sendCode(@Field("tel") String tel, @Field("type") int type, @Field("platform") String platform);

    // pay
    @FormUrlEncoded
    @POST("api/getUnionPay")
    Flowable<ResponseVo<String>> getUnionPay(@Field("orderId") String orderId, @Field("money") String money, @Field("callbackUrl") String callbackUrl, @Field("cardId") String cardId, @Field("billType") int billType);
    /**
     * Calling getUnionPay(orderId, money, billType) lands here. The data stays a raw Gson
     * JsonObject whose keys the caller reads by name, and a data that is not an object fails
     * decoding.
     */
    @FormUrlEncoded
    @POST("api/getUnionPayTn")
    Flowable<ResponseVo<JsonObject>> getUnionPay(@Field("orderId") String orderId, @Field("money") String money, @Field("billType") int billType);
    /**
     * money is a String so the amount keeps its formatting: "12.50" is sent as written, whereas a
     * double would go out as 12.5.
     */
    @FormUrlEncoded
    @POST("api/getWeChatPay")
    Flowable<ResponseVo<WeChatPayVo>> getWeChatPay(@Field("orderId") String orderId, @Field("money") String money, @Field("billType") int billType);
    /**
     * This call sends only the order id; the other payment calls here also carry money and
     * billType.
     */
    @FormUrlEncoded
    @POST("api/getAliPay")
    Flowable<ResponseVo<AliPayVo>> getAliPay(@Field("orderId") String orderId);
    @FormUrlEncoded
    @POST("api/getAliPayUnion")
    Flowable<ResponseVo<JsonObject>> getAliPayUnion(@Field("orderId") String orderId, @Field("money") String money, @Field("billType") int billType);
    /**
     * It takes the same three fields as getAliPayUnion, but the data is a plain String instead of
     * a JsonObject.
     */
    @FormUrlEncoded
    @POST("api/getAliPayTaiLong")
    Flowable<ResponseVo<String>> getAliPayTaiLong(@Field("orderId") String orderId, @Field("money") String money, @Field("billType") int billType);
    @FormUrlEncoded
    @POST("api/getAliPayLichu")
    Flowable<ResponseVo<String>> getAliPayLichu(@Field("orderId") String orderId, @Field("money") String money, @Field("billType") int billType);
    /**
     * Boolean is boxed, so a null or missing data decodes to null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @FormUrlEncoded
    @POST("api/payState")
    Flowable<ResponseVo<Boolean>> payState(@Field("orderId") String orderId, @Field("billType") int billType);
    /**
     * Here latitude comes before longitude, the reverse of listSupplierFind and joinListSet. Both
     * are Strings, so swapped arguments still compile.
     */
    @FormUrlEncoded
    @POST("api/getDeliverStyle")
    Flowable<ResponseVo<DeliveryVo>> getDeliverStyle(@Field("latitude") String latitude, @Field("longitude") String longitude);
    /**
     * The items are CouponVo.ItemPushList, while getCouponList returns CouponVo.ItemSelectList;
     * the two nested types are distinct.
     */
    @POST("api/couponPush")
    Flowable<ResponseVo<List<CouponVo.ItemPushList>>> couponPush();
    /**
     * qty is an int here, whereas buyPromotionMulti sends its quantity as a String.
     */
    @FormUrlEncoded
    @POST("api/couponPushSave")
    Flowable<ResponseVo<Object>> couponPushSave(@Field("rowKey") String rowKey, @Field("qty") int qty);

    // main
    @POST("api/getCartAmount")
    Flowable<ResponseVo<Integer>> getCartAmount();
    /**
     * Both ints are always in the form, and 0 is sent as "0" rather than omitted, which holds for
     * every int field here.
     */
    @FormUrlEncoded
    @POST("api/getCartGoods")
    Flowable<ResponseVo<List<GoodsVo>>> getCartGoods(@Field("pageNo") int pageNo, @Field("type") int type);
    @FormUrlEncoded
    @POST("api/getEditCartGoods")
    Flowable<ResponseVo<List<GoodsVo>>> getEditCartGoods(@Field("cursor") int cursor, @Field("itemId") int itemId);
    @FormUrlEncoded
    @POST("api/getCartOrderAmount")
    Flowable<ResponseVo<CartAmountVo>> getCartOrderAmount(@Field("oddment") String oddment);
    /**
     * The data is the nested CartVo.PromotionPageData, not CartVo itself.
     */
    @FormUrlEncoded
    @POST("api/getCartPromotion")
    Flowable<ResponseVo<CartVo.PromotionPageData>> getCartPromotion(@Field("flag") int flag);
    /**
     * Both sums are Strings posted as formatted. groupId is a String here but an int in
     * getQuickOrderPageData.
     */
    @FormUrlEncoded
    @POST("api/getCartPromotionGoods")
    Flowable<ResponseVo<List<CartPromotionGoodsVo>>> getCartPromotionGoods(@Field("groupId") String groupId, @Field("type") int type, @Field("sumAmount") String sumAmount, @Field("sumBzkAmount") String sumBzkAmount);
    @FormUrlEncoded
    @POST("api/getGoodsUnitInfo")
    Flowable<ResponseVo<GoodsVo>> getGoodsUnitInfo(@Field("itemId") int itemId, @Field("useHisPrice") int useHisPrice, @Field("stockId") int stockId, @Field("unitEntryId") int unitEntryId);
    @POST("api/getMePageData")
    Flowable<ResponseVo<MePageDataVo>> getMePageData();
    @POST("api/getOrderPrice")
    Flowable<ResponseVo<List<GoodsVo>>> getOrderPrice();
    /**
     * The same oddment string as getCartOrderAmount, but the data is CartVo.PageData.
     */
    @FormUrlEncoded
    @POST("api/getOrderTotal")
    Flowable<ResponseVo<CartVo.PageData>> getOrderTotal(@Field("oddment") String oddment);
    @FormUrlEncoded
    @POST("api/getPushMsg")
    Flowable<ResponseVo<PushMsgPageVo>> getPushMsg(@Field("guid") String guid, @Field("platform") String platform);
    /**
     * itemIds is one string, so the caller joins several ids in whatever form the server reads;
     * this interface does not build the list.
     */
    @FormUrlEncoded
    @POST("api/handleCart")
    Flowable<ResponseVo<CartHandleVo>> handleCart(@Field("itemIds") String itemIds, @Field("type") int type);
    /**
     * The data type ValueCartTotalVo is nested in the CartCountAct class, and Gson fills that
     * class's fields by name.
     */
    @POST("api/listCartGoodsCount")
    Flowable<ResponseVo<CartCountAct.ValueCartTotalVo>> listCartGoodsCount();
    /**
     * Overloaded with the next method. listClass(5) posts parentId=5 to api/listClass and gets a
     * List of ClassLevelVo, while listClass(5, 2) posts treeId=5 and depth=2 to api/listClassTree
     * and gets one ClassTreePageVo.
     */
    @FormUrlEncoded
    @POST("api/listClass")
    Flowable<ResponseVo<List<ClassLevelVo>>> listClass(@Field("parentId") int parentId);
    @FormUrlEncoded
    @POST("api/listClassTree")
    Flowable<ResponseVo<ClassTreePageVo>> listClass(@Field("treeId") int treeId, @Field("depth") int depth);
    /**
     * With one int this posts parentId to api/listGoodsClass; the overload with no arguments below
     * posts to api/listGoodsClassTree.
     */
    @FormUrlEncoded
    @POST("api/listGoodsClass")
    Flowable<ResponseVo<List<ClassVo>>> listGoodsClass(@Field("parentId") int parentId);
    /**
     * Giving this method a single int parameter would clash with listGoodsClass(int) above, which
     * Java does not allow.
     */
    @POST("api/listGoodsClassTree")
    Flowable<ResponseVo<List<ClassTreeVo>>> listGoodsClass();
    @FormUrlEncoded
    @POST("api/listGoodsUnit")
    Flowable<ResponseVo<List<GoodsUnitVo>>> listGoodsUnit(@Field("itemId") int itemId);
    @FormUrlEncoded
    @POST("api/listMain")
    Flowable<ResponseVo<List<HomeItemVo>>> listMain(@Field("pageType") int pageType, @Field("pageNo") int pageNo, @Field("rowId") int rowId);
    @POST("api/listNoStockGoods")
    Flowable<ResponseVo<List<ValueStrVo>>> listNoStockGoods();
    /**
     * Retrofit sends the path exactly as written, capital N included.
     */
    @POST("api/NewUserPreSendList")
    Flowable<ResponseVo<List<NewUserPreSendListVo>>> NewUserPreSendList();
    /**
     * Here from is a String, while addCart sends a field of the same name as an int.
     */
    @FormUrlEncoded
    @POST("api/checkOrder")
    Flowable<ResponseVo<CartVo.SaveOrderCheck>> checkOrder(@Field("amount") String amount, @Field("from") String from);

    // goods
    @FormUrlEncoded
    @POST("api/addCart")
    Flowable<ResponseVo<GoodsSaveVo>> addCart(@Field("id") int id, @Field("itemId") int itemId, @Field("attr1") String attr1, @Field("attr2") String attr2, @Field("unitEntryId") int unitEntryId, @Field("exchange") int exchange, @Field("qty") String qty, @Field("bzkPrice") double bzkPrice, @Field("price") double price, @Field("memo") String memo, @Field("sdyhBillId") int sdyhBillId, @Field("useHisPrice") int useHisPrice, @Field("stockId") int stockId, @Field("from") int from, @Field("qtyMemo") String qtyMemo);
    /**
     * isCollect is an int, so a flag of 1 goes out as isCollect=1.
     */
    @FormUrlEncoded
    @POST("api/collectGoods")
    Flowable<ResponseVo<Object>> collectGoods(@Field("itemId") int itemId, @Field("isCollect") int isCollect);
    /**
     * The four attribute strings drop out of the form when null, while unitEntryId, isFirst and
     * refreshType are always sent.
     */
    @FormUrlEncoded
    @POST("api/getGoodsDetails")
    Flowable<ResponseVo<GoodsDetailsVo>> getGoodsDetails(@Field("itemId") int itemId, @Field("attr1") String attr1, @Field("attr2") String attr2, @Field("attrKey1") String attrKey1, @Field("attrKey2") String attrKey2, @Field("unitEntryId") int unitEntryId, @Field("isFirst") int isFirst, @Field("refreshType") int refreshType);
    /**
     * price and bzkPrice are Strings here, but addCart takes fields of the same names as doubles,
     * so callers format them before this call.
     */
    @FormUrlEncoded
    @POST("api/getShareImgUrl")
    Flowable<ResponseVo<String>> getShareImgUrl(@Field("userId") String userId, @Field("price") String price, @Field("bzkPrice") String bzkPrice, @Field("itemId") int itemId);
    /**
     * Overloaded: nine arguments reach api/listGoods, while the single-int form below reaches
     * api/listGoodsSpec, where that int is itemId, not classId. minPrice and maxPrice are ints, so
     * a bound such as 9.90 has to be turned into a whole number first.
     */
    @FormUrlEncoded
    @POST("api/listGoods")
    Flowable<ResponseVo<List<GoodsVo>>> listGoods(@Field("classId") int classId, @Field("key") String key, @Field("searchType") int searchType, @Field("sort") int sort, @Field("pageNo") int pageNo, @Field("type") int type, @Field("minPrice") int minPrice, @Field("maxPrice") int maxPrice, @Field("attrJson") String attrJson);
    @FormUrlEncoded
    @POST("api/listGoodsSpec")
    Flowable<ResponseVo<List<GoodsVo>>> listGoods(@Field("itemId") int itemId);
    /**
     * The elements are GoodsSearchBar.ValueVo1, a type nested in a view class. It takes the same
     * classId and key pair as the longer listGoods.
     */
    @FormUrlEncoded
    @POST("api/listGoodsAttr")
    Flowable<ResponseVo<List<GoodsSearchBar.ValueVo1>>> listGoodsAttr(@Field("classId") int classId, @Field("key") String key);
    @FormUrlEncoded
    @POST("api/listGoodsImg")
    Flowable<ResponseVo<List<GoodsImageVo>>> listGoodsImg(@Field("itemId") int itemId);
    @FormUrlEncoded
    @POST("api/listGoodsMatch")
    Flowable<ResponseVo<List<GoodsVo>>> listGoodsMatch(@Field("itemId") int itemId, @Field("type") int type);

    // order, promotion
    @FormUrlEncoded
    @POST("api/buyPromotionMulti")
    Flowable<ResponseVo<Object>> buyPromotionMulti(@Field("promotionId") String promotionId, @Field("stockId") int stockId, @Field("qty") String qty);
    /**
     * The fields are memo then orderId, the reverse of confirmReceipt below. A swap does not
     * compile, because the two types differ.
     */
    @FormUrlEncoded
    @POST("api/cancelOrder")
    Flowable<ResponseVo<Object>> cancelOrder(@Field("memo") String memo, @Field("orderId") int orderId);
    @FormUrlEncoded
    @POST("api/editOrder")
    Flowable<ResponseVo<Object>> editOrder(@Field("orderId") int orderId, @Field("handleType") int handleType, @Field("billType") int billType);
    /**
     * couponIds is one joined string and money a formatted string. A null couponIds drops the
     * field.
     */
    @FormUrlEncoded
    @POST("api/getCouponList")
    Flowable<ResponseVo<List<CouponVo.ItemSelectList>>> getCouponList(@Field("couponIds") String couponIds, @Field("money") String money);
    @FormUrlEncoded
    @POST("api/getIntegral")
    Flowable<ResponseVo<IntegralVo>> getIntegral(@Field("money") String money);
    @FormUrlEncoded
    @POST("api/confirmReceipt")
    Flowable<ResponseVo<Object>> confirmReceipt(@Field("orderId") int orderId, @Field("memo") String memo);
    /**
     * orderId is an int here but a String in orderCopyToShoppingCar and the payment calls, so
     * callers convert between the two forms.
     */
    @FormUrlEncoded
    @POST("api/getOrder")
    Flowable<ResponseVo<OrderVo>> getOrder(@Field("orderId") int orderId);
    @POST("api/getOrderSubmitData")
    Flowable<ResponseVo<OrderSubmitVo>> getOrderSubmitData();
    @FormUrlEncoded
    @POST("api/getPromotionMultiBuyGift")
    Flowable<ResponseVo<MultiBuyGiftVo>> getPromotionMultiBuyGift(@Field("promotionId") String promotionId);
    /**
     * Integer is boxed, so a null data stays null and throws when unboxed.
     */
    @POST("api/getQuickOrderGroupLevel")
    Flowable<ResponseVo<Integer>> getQuickOrderGroupLevel();
    @FormUrlEncoded
    @POST("api/getQuickOrderPageData")
    Flowable<ResponseVo<QuickOrderPageVo>> getQuickOrderPageData(@Field("key") String key, @Field("pageType") int pageType, @Field("groupId") int groupId, @Field("cart") int cart, @Field("pageNo") int pageNo);
    @FormUrlEncoded
    @POST("api/listGoodsMultiBuyGift")
    Flowable<ResponseVo<List<GoodsVo>>> listGoodsMultiBuyGift(@Field("promotionId") String promotionId, @Field("type") int type, @Field("headType") int headType);
    @POST("api/listPromotionPolicy")
    Flowable<ResponseVo<List<PolicyVo>>> listPromotionPolicy();
    @FormUrlEncoded
    @POST("api/orderCopyToShoppingCar")
    Flowable<ResponseVo<Object>> orderCopyToShoppingCar(@Field("orderId") String orderId);
    @FormUrlEncoded
    @POST("api/showOneKeyBuy")
    Flowable<ResponseVo<Integer>> showOneKeyBuy(@Field("promotionId") String promotionId);
    /**
     * As in handleCart, itemIds is one string, and the sequence inside it is whatever the caller
     * built.
     */
    @FormUrlEncoded
    @POST("api/sortCollectGoods")
    Flowable<ResponseVo<Object>> sortCollectGoods(@Field("itemIds") String itemIds);
    /**
     * The eighteen positional parameters include seventeen Strings, so two of them can be swapped
     * without any compile error. Each null String is dropped from the form, while the int currId
     * is always sent.
     */
    @FormUrlEncoded
    @POST("api/submitOrder")
    Flowable<ResponseVo<String>> submitOrder(@Field("remark") String remark, @Field("promotion") String promotion, @Field("coupon") String coupon, @Field("from") String from, @Field("couponIds") String couponIds, @Field("couponAmount") String couponAmount, @Field("integralMoney") String integralMoney, @Field("integral") String integral, @Field("balance") String balance, @Field("time") String time, @Field("express") String express, @Field("storeId") String storeId, @Field("address") String address, @Field("tel") String tel, @Field("name") String name, @Field("invoice") String invoice, @Field("currId") int currId, @Field("oddment") String oddment);

    // me
    @FormUrlEncoded
    @POST("api/addCard")
    Flowable<ResponseVo<Object>> addCard(@Field("name") String name);
    /**
     * The address is deleted by an int id, whereas addCard and delCard name a card by a string.
     */
    @FormUrlEncoded
    @POST("api/delAddress")
    Flowable<ResponseVo<Object>> delAddress(@Field("id") int id);
    @FormUrlEncoded
    @POST("api/delBank")
    Flowable<ResponseVo<String>> delBank(@Field("id") int id);
    @FormUrlEncoded
    @POST("api/delCard")
    Flowable<ResponseVo<Object>> delCard(@Field("name") String name);
    @POST("api/deliveryCenter")
    Flowable<ResponseVo<CenterVo>> deliveryCenter();
    @POST("api/getAskForGetCash")
    Flowable<ResponseVo<WithdrawPageVo>> getAskForGetCash();
    @FormUrlEncoded
    @POST("api/getAssessPageData")
    Flowable<ResponseVo<AssessPageVo>> getAssessPageData(@Field("orderId") int orderId);
    /**
     * type and orderId are both ints, with type first, so swapping them compiles silently.
     */
    @FormUrlEncoded
    @POST("api/getBillDetail")
    Flowable<ResponseVo<MemberProfitDetailsVo>> getBillDetail(@Field("type") int type, @Field("orderId") int orderId);
    @POST("api/getCashHistory")
    Flowable<ResponseVo<WithdrawOrderVo>> getCashHistory();
    @FormUrlEncoded
    @POST("api/getCouponPageData")
    Flowable<ResponseVo<CouponPageVo>> getCouponPageData(@Field("type") int type);
    @POST("api/getMyDistribute")
    Flowable<ResponseVo<DistributionVo>> getMyDistribute();
    /**
     * id is a String here. search and id drop out when null, while sort, range and pageNo are
     * always sent.
     */
    @FormUrlEncoded
    @POST("api/getMyGroupPersons")
    Flowable<ResponseVo<MemberVo>> getMyGroupPersons(@Field("search") String search, @Field("id") String id, @Field("sort") int sort, @Field("range") int range, @Field("pageNo") int pageNo);
    /**
     * The two dates go out as the caller formatted them; this interface checks neither their
     * format nor their order.
     */
    @FormUrlEncoded
    @POST("api/getPayRecordPageData")
    Flowable<ResponseVo<PayRecordPageVo>> getPayRecordPageData(@Field("pageNo") int pageNo, @Field("fromDate") String fromDate, @Field("toDate") String toDate);
    @FormUrlEncoded
    @POST("api/getUnsettleBillPageData")
    Flowable<ResponseVo<SettlementPageVo>> getUnsettleBillPageData(@Field("amount") String amount, @Field("orderId") String orderId);
    /**
     * The int id is always in the form, 0 included, while a null name, bank or no is dropped.
     */
    @FormUrlEncoded
    @POST("api/handleBank")
    Flowable<ResponseVo<String>> handleBank(@Field("name") String name, @Field("bank") String bank, @Field("no") String no, @Field("id") int id);
    @FormUrlEncoded
    @POST("api/handleGetCash")
    Flowable<ResponseVo<String>> handleGetCash(@Field("amount") String amount, @Field("cardId") int cardId);
    @POST("api/listAddress")
    Flowable<ResponseVo<List<AddressVo>>> listAddress();
    @POST("api/listBankCard")
    Flowable<ResponseVo<List<BankCardVo>>> listBankCard();
    @POST("api/listCard")
    Flowable<ResponseVo<List<ValueStrVo>>> listCard();
    /**
     * The element type is written in full because the imported OrderVo comes from the order.vo
     * package. This one lives in me.order.vo, and the two share a simple name.
     */
    @FormUrlEncoded
    @POST("api/listOrder")
    Flowable<ResponseVo<List<com.oblania.ordergoods.szx.module.me.order.vo.OrderVo.Item>>> listOrder(@Field("type") int type);
    @POST("api/listOrderAssess")
    Flowable<ResponseVo<List<OrderRecordVo>>> listOrderAssess();
    /**
     * Trace is nested in me.order.vo.OrderVo, not in the imported OrderVo, hence the full name.
     */
    @FormUrlEncoded
    @POST("api/orderTrace")
    Flowable<ResponseVo<com.oblania.ordergoods.szx.module.me.order.vo.OrderVo.Trace>> orderTrace(@Field("orderId") int orderId);
    /**
     * id and isDefault are ints and always sent; the three strings are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/saveAddress")
    Flowable<ResponseVo<Object>> saveAddress(@Field("id") int id, @Field("address") String address, @Field("tel") String tel, @Field("name") String name, @Field("isDefault") int isDefault);
    /**
     * All bills travel in one string field, so the caller serialises them before this call.
     */
    @FormUrlEncoded
    @POST("api/saveUnsettleBill")
    Flowable<ResponseVo<String>> saveUnsettleBill(@Field("bills") String bills);
    /**
     * Retrofit writes the floats with String.valueOf, so a rating of 4 goes out as buyAssess=4.0
     * and 4.5 as 4.5.
     */
    @FormUrlEncoded
    @POST("api/submitAssess")
    Flowable<ResponseVo<Object>> submitAssess(@Field("orderId") int orderId, @Field("buyAssess") float buyAssess, @Field("buyText") String buyText, @Field("expressAssess") float expressAssess, @Field("expressText") String expressText, @Field("advice") String advice);
    /**
     * id is a String here, though delAddress and delBank take int ids. The password goes in the
     * form body as given.
     */
    @FormUrlEncoded
    @POST("api/setNewPsw")
    Flowable<ResponseVo<Object>> setNewPsw(@Field("id") String id, @Field("password") String password);
}
