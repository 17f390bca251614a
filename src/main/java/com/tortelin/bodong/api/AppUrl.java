/*
 * Gathers the server endpoint strings in one constant class: two absolute base URLs, one absolute
 * page address, and many paths of the form "controller/action". None of these paths starts with a
 * slash, while both bases end in "/". Joining BASE_URL and LOGIN therefore gives the base followed
 * by "login/index" with exactly one separator. The phone number, login password, pay password and
 * forgotten password each appear as a sequence of paths: send a code, check it, then set the new
 * value. The class holds only strings, so nothing here enforces that order.
 */
package com.tortelin.bodong.api;

/**
 * Holds endpoint paths as relative strings. The account paths are package-private, so only code in
 * com.tortelin.bodong.api can use them. The H5, order, product, simulation, team and cart paths are
 * public.
 */
public class AppUrl {
	/**
	 * Https root whose last segment is "api/index.php/", so the relative paths below attach to it
	 * directly. As a static final String literal it is a compile-time constant, which Java copies
	 * into every class that reads it. After changing it, recompile those classes too, or they keep
	 * the old value.
	 */
	public static final String BASE_URL = "https://api.wheelshop.example/api/index.php/";
	/**
	 * Same path as BASE_URL, but over plain http on the www host. It is a separate literal, so
	 * changing BASE_URL does not change it, and the two must be edited together if they should
	 * keep pointing at the same server.
	 */
	public static final String WEB_URL = "http://www.wheelshop.example/api/index.php/";

//	H5页面地址
	public static final String H5BRANDINFO = "h5/brand_news_info/";
	/**
	 * Shares the "h5/" prefix and trailing slash with its neighbours. Dropping that slash would
	 * run any appended segment straight into "wheel_info".
	 */
	public static final String H5WHEELINFO = "h5/wheel_info/";
	/**
	 * Last of the H5 paths. The calculator address that follows is already absolute and uses http,
	 * so unlike these it needs no base in front of it.
	 */
	public static final String H5NEWSINFO = "h5/news_info/";

//	轮毂计算-详情
	public static final String DETAILS_URL = "http://www.wheelshop.example/wechat/calculator.html";

	///////////////////////////////////////////////////////////////////////////
// 	个人接口
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 获取个人详细信息
	 */
	static final String GETUINFO	= "uinfo/get_uinfo";

	/**
	 * 修改手机号之前 - 生成验证码 - 发信息到原手机号
	 */
	static final String SENDOLDCODE	= "uinfo/send_old_phone_code";

	/**
	 * 验证原手机号的验证码是否正确
	 */
	static final String CHECKOLDPHONE	= "uinfo/check_old_phone";

	/**
	 * 生成新手机的验证码 - 发送信息到新手机号上
	 */
	static final String SENDNEWCODE	= "uinfo/send_new_phone_code";


	/**
	 * 保存新手机号, 更改原手机号
	 */
	static final String CHECKNEWPHONE	= "uinfo/check_new_phone";

	/**
	 * 重置密码[原密码]-发送验证码
	 */
	static final String SENDCHANGEPWDCODE	= "uinfo/send_change_pwd_code";

	/**
	 * 重置密码[原密码], 验证验证码是否正确
	 */
	static final String CHANGEPWDFIRST	= "uinfo/change_pwd_first";

	/**
	 * 重置密码[原密码]-修改密码
	 */
	static final String CHANGEPWDSECEND	= "uinfo/change_pwd_secend";

	/**
	 * 重置支付密码-发送验证码
	 */
	static final String SENDCHANGEPAYCODE	= "uinfo/send_change_pay_pwd_code";

	/**
	 * 重置支付密码, 验证验证码是否正确
	 */
	static final String CHANGEPAYFIRST	= "uinfo/change_pay_pwd_first";

	/**
	 * 重置支付密码-修改支付密码
	 */
	static final String CHANGEPAYSECEND	= "uinfo/change_pay_pwd_secend";

	/**
	 * 修改用户头像
	 */
	static final String CHANGEPHOTO	= "uinfo/change_head_photo";

	/**
	 * 修改用户性别
	 */
	static final String CHANGESEX	= "uinfo/change_sex";

	/**
	 * 修改用户名
	 */
	static final String CHANGENAME	= "uinfo/change_uname";


	/**
	 * 修改用户生日日期
	 */
	static final String CHANGEBIRTHDAY	= "uinfo/change_birthday";

	/**
	 * 帮助中心
	 */
	static final String HELPCENTER	= "uinfo/help_center";

	/**
	 * 发送忘记密码验证码
	 */
	static final String SENDFORGETCODE	= "uinfo/send_forget_code";

	/**
	 * 忘记密码 - 第一步
	 */
	static final String FORGETPWDFIRST	= "uinfo/forget_pwd_first";

	/**
	 * 忘记密码 - 第二步, 第二次输入密码
	 */
	static final String FORGETPWDSECEND	= "uinfo/forget_pwd_secend";

	///////////////////////////////////////////////////////////////////////////
// 	接口
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 获取换购进度详情
	 */
	static final String REFUNDINFO	= "order/refund_info";

	/**
	 * 商品礼品码兑换优惠券
	 */
	static final String USERGETCOUPON	= "coupon/user_get_coupon";

	/**
	 * 首页获取优惠券
	 */
	static final String GETCOUPONBANNER	= "coupon/get_coupon_banner";

	/**
	 * 登陆接口
	 */
	static final String LOGIN	= "login/index";

	/**
	 * 注册 - 获取验证码
	 */
	static final String GETREGCODE	= "login/get_reg_code";

	/**
	 * 注册
	 */
	static final String USERREG	= "login/reg";

	/**
	 * 企业注册
	 */
	static final String BUSINESSREG	= "login/business_reg";

	/**
	 * 地址切换 - 获取默认省份
	 */
	static final String SELECTPROVICE	= "address/get_default_pca";

	/**
	 * 地址切换 - 获取默认城市
	 */
	static final String SELECTCITY	= "address/get_default_ca";


	/**
	 * 地址切换 - 获取默认区域
	 */
	static final String SELECTAREA	= "address/get_default_a";

	/**
	 * 添加我的车辆
	 */
	static final String ADDMYCAR	= "car/add_my_car";

	/**
	 * 获取我的车辆信息列表
	 */
	static final String MYCARLIST	= "car/my_car_list";

	/**
	 * 我的车辆,编辑车型
	 */
	static final String EDITMYCAR	= "car/edit_my_car";

	/**
	 * 删除我的车辆
	 */
	static final String DELMYCAR	= "car/del_my_car";

	/**
	 * 设置默认车辆
	 */
	static final String SETDEFCAR	= "car/set_default_car";

	/**
	 * 获取历史查询列表
	 */
	static final String HISTORYLIST	= "car/history_list";

	/**
	 * 获取历史查询列表 - 删除
	 */
	static final String DELHISTORY	= "car/del_history";


	/**
	 * 获取当前车品牌列表
	 */
	static final String GETBRAND	= "car/get_brand";

	/**
	 * 查看品牌旗下车型列表
	 */
	static final String GETCARBYBRAND	= "car/get_car_by_brand";

	/**
	 * 获取车型配置参数
	 */
	static final String GETKW	= "car/get_kw";

	/**
	 * 车型搜索
	 */
	static final String CARSEARCH	= "car/car_search";

	/**
	 * 获取车型信息参数
	 */
	static final String CARINFO	= "car/car_info";

	/**
	 * 获取收藏车型列表
	 */
	static final String COLLECTLIST	= "car/collection_list";

	/**
	 * 收藏车型
	 */
	static final String CARCOLLECT	= "car/create_collection";

	/**
	 * 取消收藏车型
	 */
	static final String DELCOLLECT	= "car/del_collection";

	/**
	 * 最新热门资讯列表
	 */
	static final String GETLISTNEWS	= "news/get_list_news";

	/**
	 * 轮播图资讯
	 */
	static final String GETFLAGNEWS	= "news/get_flag_news";

	/**
	 * 品牌车轮新闻列表
	 */
	static final String GETBRAND2NEWSLIST	= "news/get_brand2news_list";

	/**
	 * 车轮视频列表
	 */
	static final String GETVIDEOLIST	= "news/get_video_list";

	/**
	 * 车轮视频详情
	 */
	static final String GETVIDEOINFO	= "news/get_video_info";

	/**
	 * 地址管理 - 地址详情
	 */
	static final String ADDRESSINFO	= "address/address_info";

	/**
	 * 地址管理 - 地址列表
	 */
	static final String ADDRESSLIST	= "address/address_list";

	/**
	 * 地址管理 - 新添地址
	 */
	static final String CREATEADDRESS	= "address/create_address";

	/**
	 * 地址管理 - 设置默认地址
	 */
	static final String SETDEFAULTADD	= "address/set_default_address";

	/**
	 * 地址管理 - 编辑地址
	 */
	static final String EDITADDRESS	= "address/edit_address";

	/**
	 * 地址管理 - 删除地址
	 */
	static final String DELADDRESS	= "address/del_address";

	/**
	 * 获取用户余额
	 */
	static final String GETBALANCE	= "cash/get_balance";

	/**
	 * 用户余额-发送验证码
	 */
	static final String SENDCASHCODE	= "cash/send_cash_code";

	/**
	 * 提现或存入
	 */
	static final String CASHBALANCE	= "cash/cash_balance";

	/**
	 * 余额 - 请求可交易的金额
	 */
	static final String CASHACCOUNT	= "cash/cash_account";

	/**
	 * 余额 - 请求变动记录表
	 */
	static final String CASHLIST	= "cash/cash_list";


	/**
	 * 请求优惠券列表
	 */
	static final String GETCOUPONLIST	= "coupon/get_coupon_list";


	/**
	 * 请求我的优惠券列表
	 */
	static final String MYCOUPONLIST	= "coupon/my_coupon_list";

	///////////////////////////////////////////////////////////////////////////
	// 	车轮部分接口
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 获取订单商品信息
	 */
	static final String ORDERPRODUCTINFO	= "order/order_product_info";

	/**
	 * 购买车轮 - 获取轮毂,
	 */
	public static final String BUYTIRES	= "product/buy_tires";

	/**
	 * 购买车轮-获取轮毂:,规格
	 */
	public static final String BUYTIRESGETTIRES	= "product/buy_tires_get_tires";

	/**
	 * 购买车轮 - 获取车轮尺寸 - 根据轮毂
	 */
	public static final String GETTIRESGETWHEELS	= "product/buy_tires_get_wheels";

	/**
	 * 获取生成订单前的默认信息接口
	 */
	public static final String BEFOREORDER	= "order/before_order_data";

	/**
	 * 生成订单接口
	 */
	public static final String CREATEORDER	= "order/create_order";

	/**
	 * 查询支付订单或支付状态接口
	 */
	public static final String CHECKPAYORDER	= "order/check_pay_order";


	/**
	 * 选择支付方式接口
	 */
	public static final String CHOOSEPAYTYPE	= "order/choose_pay_type";

	/**
	 * 订单列表
	 */
	public static final String GETORDERLIST	= "order/get_order_list";


	/**
	 * 订单详情
	 */
	public static final String ORDERINFO	= "order/order_info";

	/**
	 * 订单物流
	 */
	public static final String GETORDERLOGISTICS	= "order/get_order_logistics";

	/**
	 * 删除订单
	 */
	public static final String DELORDER	= "order/del_order";

	/**
	 * 换购
	 */
	public static final String ORDERREFUND = "order/order_refund";

	/**
	 * 收货
	 */
	public static final String RECEIVEORDER	= "order/receive_order";

	/**
	 * 取消订单
	 */
	public static final String CANCELORDER	= "order/cancel_order";

	/**
	 * 提醒发货
	 */
	public static final String REMINDORDER	= "order/remind_order";


	/**
	 * 车轮首页
	 */
	public static final String HUBINDEX = "product/index";

	/**
	 * 获取车轮列表
	 */
	public static final String GETTIRES = "product/get_tires";

	/**
	 * 获取车轮尺寸
	 */
	public static final String GETWHEEL = "product/get_wheel";

	/**
	 * 获取车轮详情
	 */
	public static final String GETTIRESINFO = "product/get_tires_info";

	///////////////////////////////////////////////////////////////////////////
	// 	仿真部分接口
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 仿真首页
	 */
	public static final String SIMULATIONINDEX = "simulation/index";

	/**
	 * 根据尺寸获取轮毂
	 */
	public static final String GETWHEELBYSIZE = "simulation/get_wheel_by_size";


	///////////////////////////////////////////////////////////////////////////
	// 	团队部分接口
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 团队首页
	 */
	public static final String INDEX = "team/index";

	/**
	 * 获取分享链接
	 */
	public static final String GETSHAREURL = "team/get_share_url";

	/**
	 * 我的团队
	 */
	public static final String MYTEAM = "team/my_team";

	/**
	 * 佣金明细
	 */
	public static final String COMMISSIONLIST = "team/commission_list";

///////////////////////////////////////////////////////////////////////////
	// 	购物车部分接口
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 创建购物车
	 */
	public static final String CREATESHOPCAR = "shopcar/create_shopcar";


	/**
	 * 获取购物车信息
	 */
	public static final String SHOPCARLIST = "shopcar/shopcar_list";

	/**
	 * 删除购物车产品
	 */
	public static final String DELSHOPCAR = "shopcar/del_shopcar";



	/**
	 * 检查用户输入的支付密码是否正确
	 */
	public static final String CHECKUSERPAYPWD = "order/check_user_pay_pwd";

}
