/*
 * Defines permission codes as public static String constants: menu entries first, then function
 * permissions for check-in, property listings, customers, attendance and project reports. Most
 * function codes follow a Module.Resource.Action-Scope layout. The suffix after the hyphen picks a
 * reach such as All, MyDepartment, MySelf or None, so one action is spread over several sibling
 * constants. The class has no state and no methods, and callers read the fields directly. Several
 * fields under different names hold identical strings, so either name yields the same code.
 */
package com.jalratix.housekeeper.product.agency.constant;

/***
 * 用户权限
 */
public class AgencyPermissions {
    /***************************
     * 菜单权限
     ****************************/
    /**
     * 客户查询菜单权限
     */
    public static final String MENU_CUSTOMER = "Customer";
    /**
     * Child menu codes append a lower-case hyphenated segment to the parent code after a dot, so
     * "Customer" plus "all-customer" gives this value, and MENU_CUSTOMER is a prefix of both
     * children.
     */
    public static final String MENU_CUSTOMER_ALL_CUSTOMER = "Customer.all-customer";
    public static final String MENU_CUSTOMER_PUBLIC_CUSTOMER = "Customer.public-customer";
    /**
     * 楼盘查询菜单权限
     */
    public static final String MENU_PROPERTY = "Property";
    /**
     * The five Property menu children share the "Property." prefix with MENU_PROPERTY; unlike the
     * function codes further down, their segments are lower case with hyphens and carry no scope
     * suffix.
     */
    public static final String MENU_PROPERTY_PUBLIC_ESTATE = "Property.public-estate";
    public static final String MENU_PROPERTY_MY_SHARING = "Property.my-sharing";
    public static final String MENU_PROPERTY_AREA_MANAGER_RECOMMEND = "Property.area-manager-recommend";
    public static final String MENU_PROPERTY_WAR_ZONE = "Property.war-zone";
    /**
     * Last of the Property menu children; MENU_ADVERT below is a top-level menu code with no
     * children defined here.
     */
    public static final String MENU_PROPERTY_MY_FAVORITE = "Property.my-favorite";
    /**
     * 活动查询菜单权限
     */
    public static final String MENU_ADVERT = "Advert";
    /**************************
     * 功能权限
     ************************/
    /**
     * 签到搜索范围_全体
     *
     */
    public static final String CENTER_CHECKIN_SEARCH_ALL = "Center.CheckIn.Search-All";
    /**
     * 签到搜索范围_部门
     *
     */
    public static final String CENTER_CHECKIN_SEARCH_MYDEPT = "Center.CheckIn.Search-MyDept";
    /**
     * 签到搜索范围_本人
     */
    public static final String CENTER_CHECKIN_SEARCH_MYSELF = "Center.CheckIn.Search-MySelf";
    /**
     * 签到搜索范围_无权限
     *
     */
    public static final String CENTER_CHECKIN_SEARCH_NONE = "Center.CheckIn.Search-None";
    /***************************
     * 楼盘权限
     ****************************/

    /**
     * 房源：新增跟进权限_新增
     */
    public static final String PROPERTY_FOLLOW = "Property.follow";

    /**
     * 房源：新增跟进权限_跟进转介绍
     */
    public static final String PROPERTY_FOLLOWTURN_ADD = "Property.FollowTurn.Add";

    /**
     * 房源：新增跟进权限_跟进核实电话
     */
    public static final String PROPERTY_FOLLOWCALLPRICE_ADD = "Property.FollowCallPrice.Add";

    /**
     * 房源：新增跟进权限_跟进清洁
     */
    public static final String PROPERTY_FOLLOWCLEAN_ADD = "Property.FollowClean.Add";

    /**
     * 房源：新增跟进权限_跟进资料齐全
     */
    public static final String PROPERTY_FOLLOWINFORMATION_ADD = "Property.FollowInformation.Add";

    /**
     * 房源：新增跟进权限_跟进首次开封
     */
    public static final String PROPERTY_FOLLOWNEWOPENING_ADD = "Property.FollowNewOpening.Add";

    /**
     * 房源：新增跟进权限_跟进首次联系
     */
    public static final String PROPERTY_FOLLOWNEWCONTACT_ADD = "Property.FollowNewContact.Add";

    /**
     * 房源：新增跟进权限_跟进督导
     */
    public static final String PROPERTY_FOLLOW_CONFIRM = "Property.FollowSupervise.Add";
    /**
     * 房源：盘号跟进核实电话新增
     */
    public static final String PROPERTY_CALLLOG_MODIFY_ALL = "Property.CallLog.Modify-All";
    /**
     * With the -All code above, CallLog.Modify has All, MySelf and MyDepartment scopes but no
     * -None code.
     */
    public static final String PROPERTY_CALLLOG_MODIFY_MYSELF = "Property.CallLog.Modify-MySelf";
    public static final String PROPERTY_CALLLOG_MODIFY_MYDEPARTMENT = "Property.CallLog.Modify-MyDepartment";

    /**
     * 房源：楼盘设置扩展权限_省内本公司查询
     */
    public static final String PROPERTY_EXPANDAUDIT_SET_ALL = "Property.ExpandAudit.Set-All";
    /**
     * ExpandAudit is a separate resource from Expand below, so
     * Property.ExpandAudit.Set-MyDepartment and Property.Expand.Set-MyDepartment are different
     * strings despite the similar field names.
     */
    public static final String PROPERTY_EXPANDAUDIT_SET_MYDEPARTMENT = "Property.ExpandAudit.Set-MyDepartment";
    public static final String PROPERTY_EXPANDAUDIT_SET_MYSELF = "Property.ExpandAudit.Set-MySelf";
    /**
     * The -None value is a code of its own, giving this group four scopes: All, MyDepartment,
     * MySelf and None.
     */
    public static final String PROPERTY_EXPANDAUDIT_SET_NONE = "Property.ExpandAudit.Set-None";

    /**
     * 房源：楼盘设置扩展权限_本公司查询
     */
    public static final String PROPERTY_EXPAND_SET_ALL = "Property.Expand.Set-All";
    /**
     * Property.Expand has three actions, Set, Update and Delete, each with the same four scopes,
     * giving twelve codes across this and the next two blocks.
     */
    public static final String PROPERTY_EXPAND_SET_MYSELF = "Property.Expand.Set-MySelf";
    public static final String PROPERTY_EXPAND_SET_MYDEPARTMENT = "Property.Expand.Set-MyDepartment";
    public static final String PROPERTY_EXPAND_SET_NONE = "Property.Expand.Set-None";

    /**
     * 房源：楼盘更新扩展排序权限_全公司
     */
    public static final String PROPERTY_EXPAND_UPDATE_ALL = "Property.Expand.Update-All";
    /**
     * Update shares the Property.Expand prefix with Set and Delete; only the word before the
     * hyphen differs, for example Update-MySelf versus Set-MySelf.
     */
    public static final String PROPERTY_EXPAND_UPDATE_MYSELF = "Property.Expand.Update-MySelf";
    public static final String PROPERTY_EXPAND_UPDATE_MYDEPARTMENT = "Property.Expand.Update-MyDepartment";
    public static final String PROPERTY_EXPAND_UPDATE_NONE = "Property.Expand.Update-None";

    /**
     * 房源：楼盘取消扩展权限_本公司取消
     */
    public static final String PROPERTY_EXPAND_DELETE_ALL = "Property.Expand.Delete-All";
    /**
     * The fields list MySelf before MyDepartment, but the order has no effect because each field
     * is read by name.
     */
    public static final String PROPERTY_EXPAND_DELETE_MYSELF = "Property.Expand.Delete-MySelf";
    public static final String PROPERTY_EXPAND_DELETE_MYDEPARTMENT = "Property.Expand.Delete-MyDepartment";
    public static final String PROPERTY_EXPAND_DELETE_NONE = "Property.Expand.Delete-None";

    /**
     * 房源：跟进记录查询权限_全公司
     */
    public static final String PROPERTY_FOLLOW_SEARCH_ALL = "Property.Follow.Search-All";
    /**
     * 房源：跟进记录督导权限
     */
    public static final String PROPERTY_FOLLOW_CONFIRM_ALL = "Property.Follow.Confirm-All";
    /**
     * This is the self scope of Property.Follow.Confirm.
     */
    public static final String PROPERTY_FOLLOW_CONFIRM_MYSELF = "Property.Follow.Confirm-MySelf";
    /**
     * Confirm-MyDepartment and Confirm-None complete the Follow.Confirm scope set started by
     * Confirm-All and Confirm-MySelf.
     */
    public static final String PROPERTY_FOLLOW_CONFIRM_MYDEPARTMENT = "Property.Follow.Confirm-MyDepartment";
    public static final String PROPERTY_FOLLOW_CONFIRM_NONE = "Property.Follow.Confirm-None";

    /**
     * 房源：跟进记录取消督导权限
     */
    public static final String PROPERTY_FOLLOW_DELETE_ALL = "Property.Follow.Delete-All";
    /**
     * This is the self scope of Property.Follow.Delete.
     */
    public static final String PROPERTY_FOLLOW_DELETE_MYSELF = "Property.Follow.Delete-MySelf";
    /**
     * These complete the Property.Follow.Delete set; they differ from the Property.Expand.Delete-*
     * codes above only in the middle segment.
     */
    public static final String PROPERTY_FOLLOW_DELETE_MYDEPARTMENT = "Property.Follow.Delete-MyDepartment";
    public static final String PROPERTY_FOLLOW_DELETE_NONE = "Property.Follow.Delete-None";

    /**
     * 房源：跟进记录置顶权限_全公司
     */
    public static final String PROPERTY_FOLLOW_TOP_ALL = "Property.Follow.Top-All";
    /**
     * The Top action for follow records uses the same four-scope pattern: All, MySelf,
     * MyDepartment and None.
     */
    public static final String PROPERTY_FOLLOW_TOP_MYSELF = "Property.Follow.Top-MySelf";
    public static final String PROPERTY_FOLLOW_TOP_MYDEPARTMENT = "Property.Follow.Top-MyDepartment";
    public static final String PROPERTY_FOLLOW_TOP_NONE = "Property.Follow.Top-None";


    /**
     * 房源：楼盘基本资料权限_本公司编辑权限
     */
    public static final String PROPERTY_BASICINFORMATION_MODIFY_All = "Property.BasicInformation.Modify-All";
    /**
     * With the -All code above, BasicInformation.Modify has All, MyDepartment and MySelf scopes
     * but no -None code.
     */
    public static final String PROPERTY_BASICINFORMATION_MODIFY_MYDEPARTMENT = "Property.BasicInformation.Modify-MyDepartment";
    public static final String PROPERTY_BASICINFORMATION_MODIFY_MYSELF = "Property.BasicInformation.Modify-MySelf";

    /**
     * 详情:楼盘详情:门市属性:编辑权限_本公司编辑权限
     */
    public static final String PROPERTY_PROPERTY_MODIFY_ALL = "Property.Property.Modify-All";
    /**
     * Property.Property.Modify repeats Property as both module and resource, and its values are
     * distinct from the Property.BasicInformation.Modify-* codes.
     */
    public static final String PROPERTY_PROPERTY_MODIFY_MYDEPARTMENT = "Property.Property.Modify-MyDepartment";
    public static final String PROPERTY_PROPERTY_MODIFY_MYSELF = "Property.Property.Modify-MySelf";
    /**
     * This is the explicit no-access code of the Property.Property.Modify group.
     */
    public static final String PROPERTY_PROPERTY_MODIFY_NONE = "Property.Property.Modify-None";

    /**
     * 详情:楼盘详情:楼盘设置:交易信息权限_本公司编辑
     */
    public static final String PROPERTY_TRANSACTIONINFORMATION_MODIF_ALL = "Property.TransactionInformation.Modify-All";
    /**
     * The field names end in MODIF, but each value spells Modify in full.
     */
    public static final String PROPERTY_TRANSACTIONINFORMATION_MODIF_MYDEPARTMENT = "Property.TransactionInformation.Modify-MyDepartment";
    public static final String PROPERTY_TRANSACTIONINFORMATION_MODIF_MYSELF = "Property.TransactionInformation.Modify-MySelf";

    /**
     * 房源：修改注册信息权限
     */
    public static final String  PROPERTY_REGISTERTRUSTS = "Property.RegisterTrusts";
    /**
     * RegisterTrusts, in the plural, is a different group from the singular RegisterTrust codes
     * further down. Its Audit action has only All and MyDepartment, and PROPERTY_REGISTERTRUSTS is
     * the bare group prefix.
     */
    public static final String  PROPERTY_REGISTERTRUSTS_AUDIT_ALL = "Property.RegisterTrusts.Audit-All";
    public static final String  PROPERTY_REGISTERTRUSTS_AUDIT_MYDEPARTMENT = "Property.RegisterTrusts.Audit-MyDepartment";
    /**
     * 房源：楼盘基本信息:联系方式查询权限_隐藏联系人度查询
     */
    public static final String PROPERTY_CONTACTINFORMATION_SEARCH_ALL = "Property.ContactInformation.Search-All";
    /**
     * Contact-information search uses the scope words IsDept and NoDept, which no other group here
     * uses.
     */
    public static final String PROPERTY_CONTACTINFORMATION_SEARCH_ISDEPT = "Property.ContactInformation.Search-IsDept";
    public static final String PROPERTY_CONTACTINFORMATION_SEARCH_NODEPT = "Property.ContactInformation.Search-NoDept";
    public static final String PROPERTY_CONTACTINFORMATION_SEARCH_NONE = "Property.ContactInformation.Search-None";
    /**
     * The value stops at the action with no scope suffix, so it is a prefix of the four codes
     * above: "Property.ContactInformation.Search" plus "-All" gives
     * PROPERTY_CONTACTINFORMATION_SEARCH_ALL.
     */
    public static final String PROPERTY_CONTACTINFORMATION_SEARCH_NULL = "Property.ContactInformation.Search";

    /**
     * 房源：钥匙查询权限_全公司
     */
    public static final String PROPERTY_KEY_SEARCH_ALL = "Property.Key.Search-All";

    /**
     * 房源：楼盘基本信息:钥匙保管人权限
     */
    public static final String PROPERTY_KEY_RETURN_ALL = "Property.Key.Return-All";
    /**
     * Key Return takes all four scopes, while the only Key Search code defined is -All.
     */
    public static final String PROPERTY_KEY_RETURN_MYSELF = "Property.Key.Return-MySelf";
    public static final String PROPERTY_KEY_RETURN_MYDEPARTMENT = "Property.Key.Return-MyDepartment";
    public static final String PROPERTY_KEY_RETURN_NONE = "Property.Key.Return-None";

    /**
     * 房源：真实手机号查看权限-全部查看
     */
    public static final String PROPERTY_REALPHONENUM_SEARCH_ALL = "Property.RealPhoneNum.Search-All";

    /**
     * 房源：贡献度互用权限
     */
    public static final String PROPERTY_CONTRIBUTION_SEARCH_ALL = "Property.Contribution.Search-All";
    /**
     * With the -All code above, Contribution search has All, MySelf and MyDepartment scopes but no
     * -None code.
     */
    public static final String PROPERTY_CONTRIBUTION_SEARCH_MYSELF = "Property.Contribution.Search-MySelf";
    public static final String PROPERTY_CONTRIBUTION_SEARCH_MYDEPARTMENT = "Property.Contribution.Search-MyDepartment";

    /**
     * 房源：照片设置权限
     */
    public static final String PROPERTY_PHOTO_SET_ALL = "Property.Photo.Set-All";
    /**
     * Photo Set codes cover all four scopes, including -None.
     */
    public static final String PROPERTY_PHOTO_SET_MYDEPARTMENT = "Property.Photo.Set-MyDepartment";
    public static final String PROPERTY_PHOTO_SET_MYSELF = "Property.Photo.Set-MySelf";
    public static final String PROPERTY_PHOTO_SET_NONE = "Property.Photo.Set-None";

    /**
     * 客源：客源列表查询过滤权限_全公司
     */
    public static final String CUSTOMER_CHANNEL_SEARCH_ALL = "Customer.Channel.Search-All";
    /**
     * Customer-module codes use the same Resource.Action-Scope layout under the Customer prefix.
     */
    public static final String CUSTOMER_CHANNEL_SEARCH_MYSELF = "Customer.Channel.Search-MySelf";
    public static final String CUSTOMER_CHANNEL_SEARCH_MYDEPARTMENT = "Customer.Channel.Search-MyDepartment";

    /**
     * 客源：录入客户权限-全公司
     */
    public static final String CUSTOMER_INQUIRY_ADD_ALL = "Customer.Inquiry.Add-All";

    /**
     * 客源：客源二次转移权限-本公司回转
     */
    public static final String CUSTOMER_INQUIRY_Modify_ALL = "Customer.Inquiry.Modify-All";
    /**
     * The field names keep a mixed-case Modify segment, while the values follow the
     * Customer.Inquiry.Modify-Scope layout.
     */
    public static final String CUSTOMER_INQUIRY_Modify_MYDEPARTMENT = "Customer.Inquiry.Modify-MyDepartment";
    public static final String CUSTOMER_INQUIRY_Modify_MYSELF = "Customer.Inquiry.Modify-MySelf";

    /**
     * 客源：客源二次转移权限-查询权限
     */
    public static final String CUSTOMER_INQUIRY_SEARCH_ALL = "Customer.Inquiry.Search-All";
    public static final String CUSTOMER_INQUIRY_SEARCH_MYSELF = "Customer.Inquiry.Search-MySelf";
    public static final String CUSTOMER_INQUIRY_SEARCH_MYDEPARTMENT = "Customer.Inquiry.Search-MyDepartment";
    /**
     * 客源：客源联系方式查询权限_全公司
     */
    public static final String CUSTOMER_CONTACTINFORMATION_SEARCH_ALL = "Customer.ContactInformation.Search-All";
    /**
     * Customer contact search, and contact modify below, define only All and MyDepartment scopes.
     */
    public static final String CUSTOMER_CONTACTINFORMATION_SEARCH_MYDEPARTMENT = "Customer.ContactInformation.Search-MyDepartment";

    /**
     * 客户：客源联系方式修改权限_全公司
     */
    public static final String CUSTOMER_CONTACTINFORMATION_MODIFY_ALL = "Customer.ContactInformation.Modify-All";
    public static final String CUSTOMER_CONTACTINFORMATION_MODIFY_MYDEPARTMENT = "Customer.ContactInformation.Modify-MyDepartment";

    /**
     * 楼盘：楼盘跟进权限
     */
    public static final String DEPARTMENT_PROPERTY_FOLLOW_ADD_ALL = "Property.Follow.Add-All";
    /**
     * Same string as PROPERTY_FOLLOW_SEARCH_ALL, so both names give one code despite the
     * DEPARTMENT prefix.
     */
    public static final String DEPARTMENT_PROPERTY_FOLLOW_SEARCH_ALL = "Property.Follow.Search-All";
    /**
     * Same string as PROPERTY_CONTACTINFORMATION_SEARCH_ALL.
     */
    public static final String DEPARTMENT_PROPERTY_CONTACTINFORMATION_SEARCH_ALL = "Property.ContactInformation.Search-All";
    /**
     * OnlyTrust search is defined only here, with the -All scope.
     */
    public static final String DEPARTMENT_PROPERTY_ONLYTRUST_SEARCH_ALL = "Property.OnlyTrust.Search-All";
    /**
     * Same string as PROPERTY_KEY_SEARCH_ALL.
     */
    public static final String DEPARTMENT_PROPERTY_KEY_SEARCH_ALL = "Property.Key.Search-All";
    /**
     * Same string as PROPERTY_REALSURVEY_SEARCH_ALL and Property_RealSurvey_Search_All below.
     */
    public static final String DEPARTMENT_PROPERTY_REALSURVEY_SEARCH_ALL = "Property.RealSurvey.Search-All";
    /**
     * Same string as PROPERTY_REALSURVEY_ADD_ALL, defined next.
     */
    public static final String DEPARTMENT_PROPERTY_REALSURVEY_ADD_ALL = "Property.RealSurvey.Add-All";

    /**
     * 楼盘：实勘信息权限
     */
    public static final String PROPERTY_REALSURVEY_ADD_ALL = "Property.RealSurvey.Add-All";
    /**
     * Review and Audit appear both without a scope, as here, and with All, MyDepartment and None
     * further down; each unscoped value is a prefix of its scoped forms.
     */
    public static final String PROPERTY_REALSURVEY_REVIEW = "Property.RealSurvey.Review";
    public static final String PROPERTY_REALSURVEY_AUDIT = "Property.RealSurvey.Audit";
    /**
     * The field suffixes are mixed case (All, MyDepartment, MySelf), while the values keep the
     * standard scope words.
     */
    public static final String PROPERTY_REALSURVEY_MODIFY_All = "Property.RealSurvey.Modify-All";
    public static final String PROPERTY_REALSURVEY_MODIFY_MyDepartment = "Property.RealSurvey.Modify-MyDepartment";
    public static final String PROPERTY_REALSURVEY_MODIFY_MySelf = "Property.RealSurvey.Modify-MySelf";
    public static final String PROPERTY_REALSURVEY_MODIFY_NONE = "Property.RealSurvey.Modify-None";
    public static final String PROPERTY_REALSURVEY_REVIEW_ALL = "Property.RealSurvey.Review-All";
    public static final String PROPERTY_REALSURVEY_AUDIT_ALL = "Property.RealSurvey.Audit-All";
    public static final String PROPERTY_REALSURVEY_REVIEW_MYDEPARTMENT = "Property.RealSurvey.Review-MyDepartment";
    public static final String PROPERTY_REALSURVEY_AUDIT_MYDEPARTMENT = "Property.RealSurvey.Audit-MyDepartment";
    public static final String PROPERTY_REALSURVEY_REVIEW_NONE = "Property.RealSurvey.Review-None";
    public static final String PROPERTY_REALSURVEY_AUDIT_NONE = "Property.RealSurvey.Audit-None";
    /**
     * This value equals Property_RealSurvey_Search_All and
     * DEPARTMENT_PROPERTY_REALSURVEY_SEARCH_ALL, so three names give one code.
     */
    public static final String PROPERTY_REALSURVEY_SEARCH_ALL = "Property.RealSurvey.Search-All";
    public static final String PROPERTY_REALSURVEY_SEARCH_NONE = "Property.RealSurvey.Search-None";
    public static final String PROPERTY_REALSURVEY_SEARCH_MYDEPARTMENT = "Property.RealSurvey.Search-MyDepartment";
    public static final String PROPERTY_REALSURVEY_SEARCH_MYSELF = "Property.RealSurvey.Search-MySelf";
    /**
     * RealSurvey Delete covers all four scopes, with None listed before MySelf.
     */
    public static final String PROPERTY_REALSURVEY_DELETE_ALL = "Property.RealSurvey.Delete-All";
    public static final String PROPERTY_REALSURVEY_DELETE_NONE = "Property.RealSurvey.Delete-None";
    public static final String PROPERTY_REALSURVEY_DELETE_MYSELF = "Property.RealSurvey.Delete-MySelf";
    public static final String PROPERTY_REALSURVEY_DELETE_MYDEPARTMENT = "Property.RealSurvey.Delete-MyDepartment";
    /**
     * Video-Add ties the action to a fixed word instead of a scope, so it stands alone rather than
     * in a scope set.
     */
    public static final String PROPERTY_REALSURVEY_VIDEO_ADD = "Property.RealSurvey.Video-Add";
    /**
     * A second, mixed-case name for the RealSurvey Search-All value above.
     */
    public static final String Property_RealSurvey_Search_All = "Property.RealSurvey.Search-All";


    /**
     * 委托记录权限
     */
    public static final String PROPERTY_REGISTERTRUST_VIEW_ALL = "Property.RegisterTrust.View-All";
    /**
     * In the singular RegisterTrust group, View and Modify each take all four scopes.
     */
    public static final String PROPERTY_REGISTERTRUST_VIEW_MYSELF = "Property.RegisterTrust.View-MySelf";
    public static final String PROPERTY_REGISTERTRUST_VIEW_MYDEPARTMENT = "Property.RegisterTrust.View-MyDepartment";
    public static final String PROPERTY_REGISTERTRUST_VIEW_NONE = "Property.RegisterTrust.View-None";

    /**
     * Modify scopes apply to the same RegisterTrust resource as the View set above.
     */
    public static final String PROPERTY_REGISTERTRUST_MODIFY_ALL = "Property.RegisterTrust.Modify-All";
    public static final String PROPERTY_REGISTERTRUST_MODIFY_NONE = "Property.RegisterTrust.Modify-None";
    public static final String PROPERTY_REGISTERTRUST_MODIFY_MYSELF = "Property.RegisterTrust.Modify-MySelf";
    public static final String PROPERTY_REGISTERTRUST_MODIFY_MYDEPARTMENT = "Property.RegisterTrust.Modify-MyDepartment";


    /**
     * PreordainProperty search defines All, MySelf and MyDepartment but no -None code.
     */
    public static final String PROPERTY_PREORDAINPROPERTY_SEARCH_ALL = "Property.PreordainProperty.Search-All";
    public static final String PROPERTY_PREORDAINPROPERTY_SEARCH_MYSELF = "Property.PreordainProperty.Search-MySelf";
    public static final String PROPERTY_PREORDAINPROPERTY_SEARCH_MYDEPARTMENT = "Property.PreordainProperty.Search-MyDepartment";

    /**
     * The field spells TREDE, but the value reads AllTrade; this action has no scope suffix.
     */
    public static final String PROPERTY_ALLTREDE_SEARCH = "Property.AllTrade.Search";


    /**
     * 登记租盘和销盘的权限
     */
    public static final String  PROPERTY_SALE_SEARCH_ALL = "Property.Sale.Search-All";
    /**
     * Rent search mirrors Sale search, and each has only the -All scope.
     */
    public static final String  PROPERTY_RENT_SEARCH_ALL = "Property.Rent.Search-All";

    /********************************
     * 签到权限
     ********************************/
    /**
     * 签到
     */
    public static final String SIGN_ALL = "Attendance.Clock.Search-All";
    /**
     * Attendance codes use the Attendance.Clock prefix and spell out MyDepartment, unlike the
     * Center.CheckIn codes above, which use MyDept.
     */
    public static final String SIGN_SELF = "Attendance.Clock.Search-MySelf";
    public static final String SIGN_DEPARTMENT = "Attendance.Clock.Search-MyDepartment";
    public static final String SIGN_NONE = "Attendance.Clock.Search-None";

    /***
     * 公客权限
     */
    public static final String CUSTOMER_PUBLICINQUIRYTOMYSELF_OTHER = "Customer.PublicInquiryToMyself.Other";


    /**
     * 房源：实勘权限
     */
    public static final String PROPERTY_REALSURVEYS = "Property.realSurveys";

    /**
     * 暗扣房源
     */
    public static final String PROPERTY_LEFTREALSURVEY_SEARCH_ALL = "Property.LeftRealSurvey.Search-All";

    /**
     * LeftRealSurvey is its own resource, so its codes never equal RealSurvey.Search-* values with
     * the same scope.
     */
    public static final String PROPERTY_LEFTREALSURVEY_SEARCH_MYDEPARTMENT = "Property.LeftRealSurvey.Search-MyDepartment";

    public static final String PROPERTY_LEFTREALSURVEY_SEARCH_MYSELF = "Property.LeftRealSurvey.Search-MySelf";

    /**
     * Closes the LeftRealSurvey set of four scopes.
     */
    public static final String PROPERTY_LEFTREALSURVEY_SEARCH_NONE = "Property.LeftRealSurvey.Search-None";


    /**
     * 地产无方案：地产列表:房源公客特权限
     * 公共房源<房源公客问询
     */
    public static final String CHANNEL_SHAKE_CUSTOMER = "Customer.public-channel";

    /**
     * 地产无方案：地产列表:客源公客特权限
     * 所有客源>公共客源>客源问询（公共）->“添加客源”
     */
    public static final String CHANNNEL_CALL = "Customer.all-channel";

    /**
     * 参数配置:项目报备:创建者权限:查询权限
     * 项目报备新增、配置权限
     */
    public static final String CUSTOMER_PROJECT_REPORT_CREATER_ALL = "Customer.ProjectReportCreator.Search-All";

    /**
     * 参数配置:项目报备:创建者权限:查询权限_不可查询
     * 项目报备新增、配置权限
     */
    public static final String CUSTOMER_PROJECT_REPORT_NO = "Customer.ProjectReportCreator.Search-No";


    /**
     * 参数配置:项目报备:创建者权限:查询权限_本部门查询
     * 项目报备新增、配置权限
     */
    public static final String CUSTOMER_PROJECT_REPORT_DEPARTMENT = "Customer.ProjectReportCreator.Search-MyDepartment";

    /**
     * 参数配置:项目报备:创建者权限:查询权限_本人查询
     * 项目报备新增、配置权限
     */
    public static final String CUSTOMER_PROJECT_REPORT_MYSELF = "Customer.ProjectReportCreator.Search-MySelf";


    /**
     * 参数配置:项目报备:受理者权限名称:权限_全公司
     * 项目报备编辑，Web权限。Customer.ProjectReportAcceptance.Search-All 设定的员工，都可以编辑项目报备信息。
     */
    public static final String CUSTOMER_PROJECT_REPORT_ACCEPTANCE_ALL = "Customer.ProjectReportAcceptance.Search-All";


    /**
     * 参数配置:项目报备:受理者权限名称:权限_不可查询
     * 项目报备编辑，Web权限。Customer.ProjectReportAcceptance.Search-All 设定的员工，都可以编辑项目报备信息。
     */
    public static final String CUSTOMER_PROJECT_REPORT_ACCEPTANCE_NO = "Customer.ProjectReportAcceptance.Search-No";


    /**
     * 参数配置:项目报备:受理者权限名称:权限_本部门
     * 项目报备编辑，Web权限。Customer.ProjectReportAcceptance.Search-All 设定的员工，都可以编辑项目报备信息。
     */
    public static final String CUSTOMER_PROJECT_REPORT_ACCEPTANCE_DEPARTMENT = "Customer.ProjectReportAcceptance.Search-MyDepartment";


    /**
     * 参数配置:项目报备:受理者权限名称:权限_本人
     * 项目报备编辑，Web权限。Customer.ProjectReportAcceptance.Search-All 设定的员工，都可以编辑项目报备信息。
     */
    public static final String CUSTOMER_PROJECT_REPORT_ACCEPTANCE_MYSELF = "Customer.ProjectReportAcceptance.Search-MySelf";


}
