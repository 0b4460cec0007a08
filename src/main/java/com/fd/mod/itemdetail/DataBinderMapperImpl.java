/*
 * Maps this module's Android layout resource ids to the binding classes that wrap their inflated
 * views, and maps tags and variable ids back to names. getDataBinder turns a layout id into a
 * small code through layoutIdToCode. It then picks one of four range methods by (code - 1) / 50,
 * and that method checks the root view's tag against the exact string "layout/<name>_0" before it
 * constructs the binding. getLayoutId goes the other way, from a tag string to a layout id through
 * LayoutNames, and convertBrIdToString reads variable names from VariableNames. All three tables
 * are static and are filled once in static initializers.
 */
package com.fd.mod.itemdetail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CellItemDetailFaqBinding;
import unnamed.ItemItemDetailItemBuyerShowBinding;
import unnamed.NotePlaceListItemBinding;
import unnamed.ActivityCreatePostBinding;
import unnamed.DialogArrivalReminderOpenPushBinding;
import unnamed.DialogReplaceCartItemBinding;
import unnamed.FragmentNoteDetailLoadingBinding;
import unnamed.FragmentShopCommentBinding;
import unnamed.ItemExternalDetailShopHeaderBinding;
import unnamed.NoteProductsCardItemBinding;
import unnamed.ItemShipSectionBinding;
import unnamed.ActivityNewShopDetailBinding;
import unnamed.DialogDetailPrimePriceBinding;
import unnamed.GroupItemBindingImpl;
import unnamed.SkuDialogBindingImpl;
import unnamed.ItemDetailBindingImpl;
import unnamed.NoteDetailNoCommentBinding;
import unnamed.NoteWallTitleBinding;
import unnamed.ActivityCreateTextPostBinding;
import unnamed.ItemTexTemplatePreviewBinding;
import unnamed.ArrivalReminderBinding;
import unnamed.ItemDetailBinding;
import unnamed.DialogNoteActionBinding;
import unnamed.ShipDetailBinding;
import unnamed.ItemDetailShopHeader2Binding;
import unnamed.ItemDetailSpecYepBinding;
import unnamed.CommentDetailBinding;
import unnamed.ItemInspiredProductsEmptyBindingImpl;
import unnamed.NoteProductsCardOnlyLinkItemBinding;
import unnamed.ItemPromotionTitleBinding;
import unnamed.ActivityArrivalReminderBinding;
import unnamed.ActivityNoteCateBinding;
import unnamed.ShopFragmentAllBinding;
import unnamed.DialogDetailReturnBindingImpl;
import unnamed.FragmentInspiredDetailBinding;
import unnamed.ItemDetailOverviewMoqDimenBinding;
import unnamed.ItemDetailProductQualityBinding;
import unnamed.CellItemDetailOverviewSkuSelectorYepBinding;
import unnamed.ItemDetailBindingImpl2;
import unnamed.CheckMessageBinding;
import unnamed.DialogAddNoteBinding;
import unnamed.CommentPhotoBinding;
import unnamed.ItemDetailActionBarBinding;
import unnamed.DialogReviewToPostGuideBinding;
import unnamed.DialogSkuUpdateBinding;
import unnamed.ItemDetailLayoutBinding;
import unnamed.ItemDetailShopLevelGuideBinding;
import unnamed.ItemInspiredProductsHeaderBinding;
import unnamed.ShopFragmentCategoryBinding;
import unnamed.ActivityShopDetaiYepBinding;
import unnamed.ItemDetailActivityCatSecKillBinding;
import unnamed.ItemDetailFragmentBinding;
import unnamed.LayoutFdFullScreenPlayerViewBinding;
import unnamed.ItemDetailOverviewSkuFirstDimenBinding;
import unnamed.ItemDetailPromotionDescBinding;
import unnamed.CellItemDetailServiceBinding;
import unnamed.ItemItemDetailOverviewSizeChartBinding;
import unnamed.PsFragmentPostNoteBinding;
import unnamed.ItemShopDetaiInfoBinding;
import unnamed.ItemDetailViewBinding;
import unnamed.CollectionSheetBinding;
import unnamed.FragmentVideoNoteDetailBinding;
import unnamed.LayoutShopTitleBinding;
import unnamed.ShopRecommendBinding2;
import unnamed.ItemDetailBinding2;
import unnamed.ItemShopInfoBinding;
import unnamed.ItemDetailPriceBinding;
import unnamed.CommentBadReplayBinding;
import unnamed.FragmentItemDetailYepBinding;
import unnamed.ItemDetailOverviewSkuSecondDimenBinding;
import unnamed.ItemDetailPromotionDialogGiftBindingImpl;
import unnamed.ItemItemDetailRecommendHeaderBinding;
import unnamed.DetailPriceCellSizeChartBinding;
import unnamed.FragmentVideoNoteDetailPlayerBinding;
import unnamed.ItemDetailShopTitleBinding;
import unnamed.ItemDetailTitleDescDealarBindingImpl;
import unnamed.CommentTagWithIconBinding;
import unnamed.ShopContactInfoItemBinding;
import unnamed.ShopLayoutDetailDescBinding;
import unnamed.ItemDetailActivityInfo1Binding;
import unnamed.ItemEmptyViewBinding;
import unnamed.ItemOriginWebActivityBinding;
import unnamed.NoteAddLinkSavedListItemBinding;
import unnamed.ItemItemDetailVideoBinding;
import unnamed.ItemMoreInspirationHeaderBinding;
import unnamed.NoteSearchingMaskBinding;
import unnamed.ItemDetailBinding3;
import unnamed.FragmentOutsideGoodsBindingImpl;
import androidx.databinding.DataBinderMapper;
import unnamed.ItemDialogBinding;
import unnamed.ItemDetailSizeChartBinding;
import unnamed.ItemDetailInfoBinding;
import unnamed.CommentListBinding;
import unnamed.CellCommentUserInfoBinding;
import unnamed.ItemDetailActivityInfo2Binding;
import androidx.databinding.DataBindingComponent;
import unnamed.LayoutNewShopHeaderBinding;
import unnamed.NoteAddLinksFromSavedListBinding;
import unnamed.ItemItemDetailBottomBackBinding;
import unnamed.ItemItemImageDetailBinding;
import unnamed.ItemDetailBottomSheetBinding;
import unnamed.FragmentDiscoverBindingImpl;
import unnamed.ItemDetailTitleDescYepBinding;
import unnamed.NoteCommentListItemBinding;
import unnamed.CellCommentVoteBinding;
import unnamed.ItemImageHeaderSpaceBinding;
import unnamed.ItemDetailActivityNewUserCouponBindingImpl;
import unnamed.ItemFragmentOriginGoodsGalleryBinding;
import unnamed.ItemItemDetailCustomerShowBinding;
import unnamed.ItemAllReviewLevelBinding;
import unnamed.ItemDetailCouponBindingImpl;
import unnamed.ItemDetailFoldBindingImpl;
import unnamed.ItemDetailReturnDialogSaleInfoBindingImpl;
import unnamed.NoteCommentListTitleBinding;
import unnamed.CellDetailGuaranteeBinding;
import unnamed.ItemSearchTopicResultBinding;
import unnamed.ItemShopReviewsNoticeBinding;
import unnamed.MoreInspiredDialogBinding;
import unnamed.ItemDetailActivityPrimePriceBinding;
import unnamed.ItemDetailActTagBinding;
import unnamed.ShipDetailV2BindingImpl;
import unnamed.PromiseLogisticsBindingImpl;
import unnamed.ItemItemDetailDetailBinding;
import unnamed.ItemLayoutFreightTypePriceBinding;
import unnamed.NoteSelectLocationDialogBinding;
import unnamed.DetailShipFullFillBinding;
import unnamed.ItemAllReviewsCommentBinding;
import unnamed.ItemDetailDescBindingImpl;
import unnamed.ItemDetailFoldOldBinding;
import unnamed.ItemDetailReviewBinding;
import unnamed.ItemActionMenuBinding;
import unnamed.CellDetailPromotionOverviewBinding;
import unnamed.BindingChecks;
import unnamed.MoreInspiredProductsDialogItemBinding;
import unnamed.CollectionEditBinding;
import unnamed.ItemDetailFestivalBinding;
import unnamed.ItemDetailFoldBinding3;
import unnamed.ItemItemDetailDetailFaqBinding;
import unnamed.ItemLayoutReviewLevelBinding;
import unnamed.ItemNoteHeaderImgBinding;
import unnamed.CommentFoldBinding;
import unnamed.NoteAddProductLinkDialogBinding;
import unnamed.NoteCommentMoreReplyBinding;
import unnamed.ItemPriceBindingImpl;
import unnamed.NoteMoreCommentsBinding;
import unnamed.ItemSkuValueBigImgBinding;
import unnamed.ShopCategoryChildItemBinding;
import unnamed.ItemCreatePostTemplateBinding;
import unnamed.DialogPostWithProductTipsBinding;
import unnamed.ItemDetailBinding4;
import unnamed.ItemDetailServiceDialogBinding;
import unnamed.ItemInspiredDetailContentBinding;
import unnamed.ItemItemDetailDetailHeaderBinding;
import unnamed.ItemLayoutShopRankBinding;
import unnamed.ItemNoteHeaderLivePhotoBinding;
import unnamed.ItemOutsideGoodsHeaderBinding;
import unnamed.PsActivitySelectVideoFrameBinding;
import unnamed.DialogAlbumMoreMenuBinding;
import unnamed.CommentBigImgBindingImpl;
import unnamed.CommentSheetBindingImpl;
import unnamed.ItemDetailBinding5;
import unnamed.NoteBottomBarItemBinding;
import unnamed.CellDetailSkuThumbBinding;
import unnamed.NoteMoreDividerBinding;
import unnamed.ItemSkuValueBinding;
import unnamed.ShopCategoryEmptyBinding;
import unnamed.ItemAllReviewsFavorableRateBinding;
import unnamed.CommentItemBinding2;
import unnamed.ItemShopCommentAllReviewsTagBinding;
import unnamed.DialogDetailActBinding;
import unnamed.LayoutCoveredFdPlayerBinding;
import unnamed.LayoutItemCommonDimenBinding;
import unnamed.QualityItemBindingImpl;
import unnamed.SkuDialogHeaderBigBinding;
import unnamed.ItemDetailShipFromBinding;
import unnamed.ItemInspiredDetailContentTextBlockBinding;
import unnamed.ItemItemDetailDetailImgBinding;
import unnamed.ItemOutsideGoodsImgBinding;
import unnamed.DialogChooseVideoCoverBinding;
import unnamed.KeyValueBinding;
import unnamed.SkuTagBinding;
import unnamed.ReviewLevelTagBinding;
import unnamed.DialogDetailAllSpecsBinding;
import unnamed.DialogInspiredMoreMenuBinding;
import unnamed.SkuItemBinding;
import unnamed.SkuDialogBinding;
import unnamed.ItemWeightShipBinding;
import unnamed.ItemInspiredDetailImageHeaderBinding;
import unnamed.ItemItemDetailHeaderBinding;
import unnamed.NotePlaceListHideLocationBinding;
import unnamed.ItemOutsideGoodsOverviewBinding;
import unnamed.DialogSelfShopDialogBinding;
import unnamed.ItemExternalDetailReviewBinding;
import unnamed.CellDetailTopTabBindingImpl;
import unnamed.ItemTagPercentBinding;
import unnamed.ShopCategoryParentItemBinding;
import unnamed.ShopDetailSortItemBinding;
import unnamed.DialogDetailCouponBindingImpl;
import unnamed.ItemDetailOverViewShipInfoBinding;
import unnamed.ItemDetailSnapImgThumbBinding;
import unnamed.ItemInspiredFindProductsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not one of these layouts". Codes 1 to 197 follow the layout names in alphabetical
   * order. A layout inserted into that order would shift every later code and could move a case
   * into a different range method.
   */
  public static final int LAYOUT_ACTIVITYARRIVALREMINDER = 1;

  public static final int LAYOUT_ACTIVITYCREATEPOST = 2;

  public static final int LAYOUT_ACTIVITYCREATETEXTPOST = 3;

  public static final int LAYOUT_ACTIVITYNEWSHOPDETAIL = 4;

  public static final int LAYOUT_ACTIVITYNOTECATE = 5;

  public static final int LAYOUT_ACTIVITYSHOPDETAIYEP = 6;

  public static final int LAYOUT_ACTIVITYSIZECHART = 7;

  public static final int LAYOUT_ACTIVITYTEXTPOSTPREVIEW = 8;

  public static final int LAYOUT_CELLCOMMENTTAGWITHICON = 9;

  public static final int LAYOUT_CELLCOMMENTUSERINFO = 10;

  public static final int LAYOUT_CELLCOMMENTVOTE = 11;

  public static final int LAYOUT_CELLDETAILGUARANTEE = 12;

  public static final int LAYOUT_CELLDETAILPROMOTIONOVERVIEW = 13;

  public static final int LAYOUT_CELLDETAILSHOPRECOMMEND = 14;

  public static final int LAYOUT_CELLDETAILSKUTHUMB = 15;

  public static final int LAYOUT_CELLDETAILSPEC = 16;

  public static final int LAYOUT_CELLDETAILTOPTAB = 17;

  public static final int LAYOUT_CELLITEMDETAILFAQ = 18;

  public static final int LAYOUT_CELLITEMDETAILOVERVIEWSKUSELECTOR = 19;

  public static final int LAYOUT_CELLITEMDETAILOVERVIEWSKUSELECTORYEP = 20;

  public static final int LAYOUT_CELLITEMDETAILSERVICE = 21;

  public static final int LAYOUT_COMMENTBADREPLAY = 22;

  public static final int LAYOUT_COMMENTBIGIMGFRAGMENT = 23;

  public static final int LAYOUT_DETAILPRICECELLSIZECHART = 24;

  public static final int LAYOUT_DETAILSHIPFULLFILL = 25;

  public static final int LAYOUT_DIALOGADDNOTE = 26;

  public static final int LAYOUT_DIALOGADDTOCOLLECTIONCONTENT = 27;

  public static final int LAYOUT_DIALOGALBUMMOREMENU = 28;

  public static final int LAYOUT_DIALOGARRIVALREMINDEROPENPUSH = 29;

  public static final int LAYOUT_DIALOGARRIVALREMINDERPHONEEDIT = 30;

  public static final int LAYOUT_DIALOGCHOOSEVIDEOCOVER = 31;

  public static final int LAYOUT_DIALOGCREATECOLLECTIONCONTENT = 32;

  public static final int LAYOUT_DIALOGDETAILACT = 33;

  public static final int LAYOUT_DIALOGDETAILALLSPECS = 34;

  public static final int LAYOUT_DIALOGDETAILCOUPON = 35;

  public static final int LAYOUT_DIALOGDETAILPRIMEPRICE = 36;

  public static final int LAYOUT_DIALOGDETAILRETURN = 37;

  public static final int LAYOUT_DIALOGINSPIREDMOREMENU = 38;

  public static final int LAYOUT_DIALOGNOTEACTION = 39;

  public static final int LAYOUT_DIALOGNOTEEXITEDITING = 40;

  public static final int LAYOUT_DIALOGPOSTWITHPRODUCTTIPS = 41;

  public static final int LAYOUT_DIALOGREPLACECARTITEM = 42;

  public static final int LAYOUT_DIALOGREVIEWTOPOSTGUIDE = 43;

  public static final int LAYOUT_DIALOGSECKILLRESULT = 44;

  public static final int LAYOUT_DIALOGSELFSHOPDIALOG = 45;

  public static final int LAYOUT_DIALOGSHIPDETAIL = 46;

  public static final int LAYOUT_DIALOGSKUUPDATE = 47;

  public static final int LAYOUT_DIALOGWHATSAPPTIP = 48;

  public static final int LAYOUT_FRAGMENTALLREVIEWSSHEET = 49;

  /**
   * Code 50 is the last one sent to createBindingsForIds1To50, since (50 - 1) / 50 = 0 while (51 -
   * 1) / 50 = 1.
   */
  public static final int LAYOUT_FRAGMENTDISCOVER = 50;

  /**
   * First code of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * createBindingsForIds51To100.
   */
  public static final int LAYOUT_FRAGMENTINSPIREDDETAIL = 51;

  public static final int LAYOUT_FRAGMENTITEMDETAIL2 = 52;

  public static final int LAYOUT_FRAGMENTITEMDETAILYEP = 53;

  public static final int LAYOUT_FRAGMENTNOTEDETAILLOADING = 54;

  public static final int LAYOUT_FRAGMENTOUTSIDEGOODS = 55;

  public static final int LAYOUT_FRAGMENTSHOPCOMMENT = 56;

  public static final int LAYOUT_FRAGMENTSNAPIMAGE = 57;

  public static final int LAYOUT_FRAGMENTVIDEONOTEDETAIL = 58;

  public static final int LAYOUT_FRAGMENTVIDEONOTEDETAILPLAYER = 59;

  public static final int LAYOUT_ITEMALLREVIEWLEVEL = 60;

  public static final int LAYOUT_ITEMALLREVIEWSCOMMENT = 61;

  public static final int LAYOUT_ITEMALLREVIEWSDEFAULTCOMMENTFOLD = 62;

  public static final int LAYOUT_ITEMALLREVIEWSFAVORABLERATE = 63;

  public static final int LAYOUT_ITEMALLREVIEWSTAG = 64;

  public static final int LAYOUT_ITEMCOMMENTLISTPHOTO = 65;

  public static final int LAYOUT_ITEMCREATEPOSTTEMPLATE = 66;

  public static final int LAYOUT_ITEMDETAILACTIVITYCATSECKILL = 67;

  public static final int LAYOUT_ITEMDETAILACTIVITYCD = 68;

  public static final int LAYOUT_ITEMDETAILACTIVITYINFO1 = 69;

  public static final int LAYOUT_ITEMDETAILACTIVITYINFO2 = 70;

  public static final int LAYOUT_ITEMDETAILACTIVITYNEWUSERCOUPON = 71;

  public static final int LAYOUT_ITEMDETAILACTIVITYPRIMEPRICE = 72;

  public static final int LAYOUT_ITEMDETAILACTIVITYSECKILL = 73;

  public static final int LAYOUT_ITEMDETAILBOTTOMSHEET = 74;

  public static final int LAYOUT_ITEMDETAILCOUPON = 75;

  public static final int LAYOUT_ITEMDETAILDESC = 76;

  public static final int LAYOUT_ITEMDETAILFOLD = 77;

  public static final int LAYOUT_ITEMDETAILFOLDOLD = 78;

  public static final int LAYOUT_ITEMDETAILIMAGE = 79;

  public static final int LAYOUT_ITEMDETAILIMGSFOLD = 80;

  public static final int LAYOUT_ITEMDETAILIMGSFOLDYEP = 81;

  public static final int LAYOUT_ITEMDETAILMOQDIMEN = 82;

  public static final int LAYOUT_ITEMDETAILOVERVIEWSHIPINFO = 83;

  public static final int LAYOUT_ITEMDETAILOVERVIEWGROUPITEM = 84;

  public static final int LAYOUT_ITEMDETAILOVERVIEWMOQDIMEN = 85;

  public static final int LAYOUT_ITEMDETAILOVERVIEWSKUFIRSTDIMEN = 86;

  public static final int LAYOUT_ITEMDETAILOVERVIEWSKUSECONDDIMEN = 87;

  public static final int LAYOUT_ITEMDETAILPRODUCTQUALITY = 88;

  public static final int LAYOUT_ITEMDETAILPROMOTIONDESC = 89;

  public static final int LAYOUT_ITEMDETAILPROMOTIONDIALOGGIFT = 90;

  public static final int LAYOUT_ITEMDETAILRETURNDIALOGSALEINFO = 91;

  public static final int LAYOUT_ITEMDETAILREVIEW = 92;

  public static final int LAYOUT_ITEMDETAILSERVICEDIALOG = 93;

  public static final int LAYOUT_ITEMDETAILSHIPFROM = 94;

  public static final int LAYOUT_ITEMDETAILSHIPFROMDETAIL = 95;

  public static final int LAYOUT_ITEMDETAILSHOPHEADER2 = 96;

  public static final int LAYOUT_ITEMDETAILSHOPLEVELGUIDE = 97;

  public static final int LAYOUT_ITEMDETAILSHOPRECOMMEND = 98;

  public static final int LAYOUT_ITEMDETAILSHOPTITLE = 99;

  /**
   * (100 - 1) / 50 = 1, so this is the last code handled by createBindingsForIds51To100; code 101
   * gives index 2.
   */
  public static final int LAYOUT_ITEMDETAILSIZECHART = 100;

  /**
   * Starts the third block, which createBindingsForIds101To150 serves: (101 - 1) / 50 = 2.
   */
  public static final int LAYOUT_ITEMDETAILSNAPIMGTHUMB = 101;

  public static final int LAYOUT_ITEMDETAILSPECYEP = 102;

  public static final int LAYOUT_ITEMDETAILTITLEDESC = 103;

  public static final int LAYOUT_ITEMDETAILTITLEDESCDEALAR = 104;

  public static final int LAYOUT_ITEMDETAILTITLEDESCOLD = 105;

  public static final int LAYOUT_ITEMDETAILTITLEDESCYEP = 106;

  public static final int LAYOUT_ITEMDIALOGMULFREIGHT = 107;

  public static final int LAYOUT_ITEMEXTERNALDETAILREVIEW = 108;

  public static final int LAYOUT_ITEMEXTERNALDETAILSHOPHEADER = 109;

  public static final int LAYOUT_ITEMEXTERNALREVIEWCELL = 110;

  public static final int LAYOUT_ITEMFRAGMENTORIGINGOODSGALLERY = 111;

  public static final int LAYOUT_ITEMFREIGHTDETAILITEM = 112;

  public static final int LAYOUT_ITEMIMAGEHEADERSPACE = 113;

  public static final int LAYOUT_ITEMINSPIREDDETAILCONTENT = 114;

  public static final int LAYOUT_ITEMINSPIREDDETAILCONTENTTEXTBLOCK = 115;

  public static final int LAYOUT_ITEMINSPIREDDETAILIMAGEHEADER = 116;

  public static final int LAYOUT_ITEMINSPIREDFINDPRODUCTS = 117;

  public static final int LAYOUT_ITEMINSPIREDPRODUCTSEMPTY = 118;

  public static final int LAYOUT_ITEMINSPIREDPRODUCTSHEADER = 119;

  public static final int LAYOUT_ITEMITEMDETAILBOTTOMBACK = 120;

  public static final int LAYOUT_ITEMITEMDETAILCUSTOMERSHOW = 121;

  public static final int LAYOUT_ITEMITEMDETAILDETAIL = 122;

  public static final int LAYOUT_ITEMITEMDETAILDETAILFAQ = 123;

  public static final int LAYOUT_ITEMITEMDETAILDETAILHEADER = 124;

  public static final int LAYOUT_ITEMITEMDETAILDETAILIMG = 125;

  public static final int LAYOUT_ITEMITEMDETAILHEADER = 126;

  public static final int LAYOUT_ITEMITEMDETAILITEMBUYERSHOW = 127;

  public static final int LAYOUT_ITEMITEMDETAILITEMBUYERSHOWVIEWMORE = 128;

  public static final int LAYOUT_ITEMITEMDETAILOVERVIEW = 129;

  public static final int LAYOUT_ITEMITEMDETAILOVERVIEWSIZECHART = 130;

  public static final int LAYOUT_ITEMITEMDETAILRECOMMENDHEADER = 131;

  public static final int LAYOUT_ITEMITEMDETAILVIDEO = 132;

  public static final int LAYOUT_ITEMITEMIMAGEDETAIL = 133;

  public static final int LAYOUT_ITEMLAYOUTFREIGHTTYPEPRICE = 134;

  public static final int LAYOUT_ITEMLAYOUTREVIEWLEVEL = 135;

  public static final int LAYOUT_ITEMLAYOUTSHOPRANK = 136;

  public static final int LAYOUT_ITEMMOREINSPIRATIONHEADER = 137;

  public static final int LAYOUT_ITEMNOTEHEADERIMG = 138;

  public static final int LAYOUT_ITEMNOTEHEADERLIVEPHOTO = 139;

  public static final int LAYOUT_ITEMOUTSIDEGOODSHEADER = 140;

  public static final int LAYOUT_ITEMOUTSIDEGOODSIMG = 141;

  public static final int LAYOUT_ITEMOUTSIDEGOODSOVERVIEW = 142;

  public static final int LAYOUT_ITEMPROMOTIONTITLE = 143;

  public static final int LAYOUT_ITEMSEARCHTOPICRESULT = 144;

  public static final int LAYOUT_ITEMSHIPSECTION = 145;

  public static final int LAYOUT_ITEMSHOPCOMMENTALLREVIEWSTAG = 146;

  public static final int LAYOUT_ITEMSHOPDETAIINFO = 147;

  public static final int LAYOUT_ITEMSHOPREVIEWSCOMMENT = 148;

  public static final int LAYOUT_ITEMSHOPREVIEWSNOTICE = 149;

  /**
   * Last code for createBindingsForIds101To150: (150 - 1) / 50 = 2, while 151 gives 3.
   */
  public static final int LAYOUT_ITEMSKUVALUE = 150;

  /**
   * (151 - 1) / 50 = 3, so from this code on, getDataBinder calls createBindingsForIds151To197.
   */
  public static final int LAYOUT_ITEMSKUVALUEBIGIMG = 151;

  public static final int LAYOUT_ITEMSKUVALUETEXT = 152;

  public static final int LAYOUT_ITEMTAGPERCENT = 153;

  public static final int LAYOUT_ITEMTEXTEMPLATEPREVIEW = 154;

  public static final int LAYOUT_LAYOUTCOVEREDFDPLAYER = 155;

  public static final int LAYOUT_LAYOUTFDFULLSCREENPLAYERVIEW = 156;

  public static final int LAYOUT_LAYOUTITEMCOMMONDIMEN = 157;

  public static final int LAYOUT_LAYOUTNEWSHOPHEADER = 158;

  public static final int LAYOUT_LAYOUTQUALITYITEM = 159;

  public static final int LAYOUT_LAYOUTSHOPTITLE = 160;

  public static final int LAYOUT_LAYOUTSIMILARRECOMMENDDIALOG = 161;

  public static final int LAYOUT_MOREINSPIREDDIALOG = 162;

  public static final int LAYOUT_MOREINSPIREDPRODUCTSDIALOGITEM = 163;

  public static final int LAYOUT_NOTEADDLINKSAVEDLISTITEM = 164;

  public static final int LAYOUT_NOTEADDLINKSFROMSAVEDLIST = 165;

  public static final int LAYOUT_NOTEADDPRODUCTLINKDIALOG = 166;

  public static final int LAYOUT_NOTEBOTTOMBARITEM = 167;

  public static final int LAYOUT_NOTECOMMENTLISTBOTTOMDIALOG = 168;

  public static final int LAYOUT_NOTECOMMENTLISTITEM = 169;

  public static final int LAYOUT_NOTECOMMENTLISTTITLE = 170;

  public static final int LAYOUT_NOTECOMMENTMENUDIALOG = 171;

  public static final int LAYOUT_NOTECOMMENTMOREREPLY = 172;

  public static final int LAYOUT_NOTEDETAILNOCOMMENT = 173;

  public static final int LAYOUT_NOTEMORECOMMENTS = 174;

  public static final int LAYOUT_NOTEMOREDIVIDER = 175;

  public static final int LAYOUT_NOTEPLACELISTHIDELOCATION = 176;

  public static final int LAYOUT_NOTEPLACELISTITEM = 177;

  public static final int LAYOUT_NOTEPRODUCTSCARDITEM = 178;

  public static final int LAYOUT_NOTEPRODUCTSCARDONLYLINKITEM = 179;

  public static final int LAYOUT_NOTESEARCHINGMASK = 180;

  public static final int LAYOUT_NOTESELECTLOCATIONDIALOG = 181;

  public static final int LAYOUT_NOTEWALLTITLE = 182;

  public static final int LAYOUT_PSACTIVITYSELECTVIDEOFRAME = 183;

  public static final int LAYOUT_PSFRAGMENTPOSTNOTE = 184;

  public static final int LAYOUT_SHOPCATEGORYCHILDITEM = 185;

  public static final int LAYOUT_SHOPCATEGORYEMPTY = 186;

  public static final int LAYOUT_SHOPCATEGORYPARENTITEM = 187;

  public static final int LAYOUT_SHOPCONTACTINFOITEM = 188;

  public static final int LAYOUT_SHOPDETAILSORTITEM = 189;

  public static final int LAYOUT_SHOPFRAGMENTALL = 190;

  public static final int LAYOUT_SHOPFRAGMENTCATEGORY = 191;

  public static final int LAYOUT_SHOPLAYOUTDESC = 192;

  public static final int LAYOUT_SHOPLAYOUTDETAILDESC = 193;

  public static final int LAYOUT_SKUDIALOGHEADERBIG = 194;

  public static final int LAYOUT_SKUDIALOGHEADERTHUMB = 195;

  public static final int LAYOUT_VIEWCOLLECTADDEDFLOAT = 196;

  public static final int LAYOUT_VIEWCOLLECTSAVEDFLOAT = 197;

  /**
   * The one code outside the alphabetical run. (198 - 1) / 50 = 3, so it still goes to
   * createBindingsForIds151To197, which has a case for it despite the 197 in that method's name.
   * Its key in layoutIdToCode and its value in LayoutNames come from R.layout, not from
   * ItemDetailResources.Layout.
   */
  public static final int LAYOUT_ITEMORIGINWEBACTIVITY = 198;

  /**
   * Forward table from a layout resource id to a code above. 197 is only the initial capacity, and
   * SparseIntArray grows, so all 198 entries fit. The resource ids must be distinct, because a
   * second put with the same key would overwrite the first code. Nothing in this class writes to
   * the table after the static block.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(197);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Each code from 1 to 198 is put once here. If a layout is missing from this
    // block, getDataBinder returns null for it even when a case exists for its code below.
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_arrival_reminder, LAYOUT_ACTIVITYARRIVALREMINDER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_create_post, LAYOUT_ACTIVITYCREATEPOST);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_create_text_post, LAYOUT_ACTIVITYCREATETEXTPOST);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_new_shop_detail, LAYOUT_ACTIVITYNEWSHOPDETAIL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_note_cate, LAYOUT_ACTIVITYNOTECATE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_shop_detai_yep, LAYOUT_ACTIVITYSHOPDETAIYEP);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_size_chart, LAYOUT_ACTIVITYSIZECHART);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_text_post_preview, LAYOUT_ACTIVITYTEXTPOSTPREVIEW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_comment_tag_with_icon, LAYOUT_CELLCOMMENTTAGWITHICON);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_comment_user_info, LAYOUT_CELLCOMMENTUSERINFO);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_comment_vote, LAYOUT_CELLCOMMENTVOTE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_guarantee, LAYOUT_CELLDETAILGUARANTEE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_promotion_overview, LAYOUT_CELLDETAILPROMOTIONOVERVIEW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_shop_recommend, LAYOUT_CELLDETAILSHOPRECOMMEND);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_sku_thumb, LAYOUT_CELLDETAILSKUTHUMB);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_spec, LAYOUT_CELLDETAILSPEC);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_top_tab, LAYOUT_CELLDETAILTOPTAB);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_item_detail_faq, LAYOUT_CELLITEMDETAILFAQ);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_item_detail_overview_sku_selector, LAYOUT_CELLITEMDETAILOVERVIEWSKUSELECTOR);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_item_detail_overview_sku_selector_yep, LAYOUT_CELLITEMDETAILOVERVIEWSKUSELECTORYEP);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_item_detail_service, LAYOUT_CELLITEMDETAILSERVICE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.comment_bad_replay, LAYOUT_COMMENTBADREPLAY);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.comment_big_img_fragment, LAYOUT_COMMENTBIGIMGFRAGMENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.detail_price_cell_size_chart, LAYOUT_DETAILPRICECELLSIZECHART);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.detail_ship_full_fill, LAYOUT_DETAILSHIPFULLFILL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_add_note, LAYOUT_DIALOGADDNOTE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_add_to_collection_content, LAYOUT_DIALOGADDTOCOLLECTIONCONTENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_album_more_menu, LAYOUT_DIALOGALBUMMOREMENU);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_arrival_reminder_open_push, LAYOUT_DIALOGARRIVALREMINDEROPENPUSH);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_arrival_reminder_phone_edit, LAYOUT_DIALOGARRIVALREMINDERPHONEEDIT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_choose_video_cover, LAYOUT_DIALOGCHOOSEVIDEOCOVER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_create_collection_content, LAYOUT_DIALOGCREATECOLLECTIONCONTENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_act, LAYOUT_DIALOGDETAILACT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_all_specs, LAYOUT_DIALOGDETAILALLSPECS);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_coupon, LAYOUT_DIALOGDETAILCOUPON);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_prime_price, LAYOUT_DIALOGDETAILPRIMEPRICE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_return, LAYOUT_DIALOGDETAILRETURN);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_inspired_more_menu, LAYOUT_DIALOGINSPIREDMOREMENU);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_note_action, LAYOUT_DIALOGNOTEACTION);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_note_exit_editing, LAYOUT_DIALOGNOTEEXITEDITING);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_post_with_product_tips, LAYOUT_DIALOGPOSTWITHPRODUCTTIPS);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_replace_cart_item, LAYOUT_DIALOGREPLACECARTITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_review_to_post_guide, LAYOUT_DIALOGREVIEWTOPOSTGUIDE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_sec_kill_result, LAYOUT_DIALOGSECKILLRESULT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_self_shop_dialog, LAYOUT_DIALOGSELFSHOPDIALOG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_ship_detail, LAYOUT_DIALOGSHIPDETAIL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_sku_update, LAYOUT_DIALOGSKUUPDATE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_whats_app_tip, LAYOUT_DIALOGWHATSAPPTIP);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_all_reviews_sheet, LAYOUT_FRAGMENTALLREVIEWSSHEET);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_inspired_detail, LAYOUT_FRAGMENTINSPIREDDETAIL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_item_detail2, LAYOUT_FRAGMENTITEMDETAIL2);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_item_detail_yep, LAYOUT_FRAGMENTITEMDETAILYEP);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_note_detail_loading, LAYOUT_FRAGMENTNOTEDETAILLOADING);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_outside_goods, LAYOUT_FRAGMENTOUTSIDEGOODS);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_shop_comment, LAYOUT_FRAGMENTSHOPCOMMENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_snap_image, LAYOUT_FRAGMENTSNAPIMAGE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_video_note_detail, LAYOUT_FRAGMENTVIDEONOTEDETAIL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_video_note_detail_player, LAYOUT_FRAGMENTVIDEONOTEDETAILPLAYER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_review_level, LAYOUT_ITEMALLREVIEWLEVEL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_reviews_comment, LAYOUT_ITEMALLREVIEWSCOMMENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_reviews_default_comment_fold, LAYOUT_ITEMALLREVIEWSDEFAULTCOMMENTFOLD);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_reviews_favorable_rate, LAYOUT_ITEMALLREVIEWSFAVORABLERATE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_reviews_tag, LAYOUT_ITEMALLREVIEWSTAG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_comment_list_photo, LAYOUT_ITEMCOMMENTLISTPHOTO);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_create_post_template, LAYOUT_ITEMCREATEPOSTTEMPLATE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_cat_sec_kill, LAYOUT_ITEMDETAILACTIVITYCATSECKILL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_cd, LAYOUT_ITEMDETAILACTIVITYCD);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_info1, LAYOUT_ITEMDETAILACTIVITYINFO1);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_info2, LAYOUT_ITEMDETAILACTIVITYINFO2);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_new_user_coupon, LAYOUT_ITEMDETAILACTIVITYNEWUSERCOUPON);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_prime_price, LAYOUT_ITEMDETAILACTIVITYPRIMEPRICE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_sec_kill, LAYOUT_ITEMDETAILACTIVITYSECKILL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_bottom_sheet, LAYOUT_ITEMDETAILBOTTOMSHEET);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_coupon, LAYOUT_ITEMDETAILCOUPON);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_desc, LAYOUT_ITEMDETAILDESC);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_fold, LAYOUT_ITEMDETAILFOLD);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_fold_old, LAYOUT_ITEMDETAILFOLDOLD);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_image, LAYOUT_ITEMDETAILIMAGE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_imgs_fold, LAYOUT_ITEMDETAILIMGSFOLD);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_imgs_fold_yep, LAYOUT_ITEMDETAILIMGSFOLDYEP);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_moq_dimen, LAYOUT_ITEMDETAILMOQDIMEN);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_over_view_ship_info, LAYOUT_ITEMDETAILOVERVIEWSHIPINFO);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_overview_group_item, LAYOUT_ITEMDETAILOVERVIEWGROUPITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_overview_moq_dimen, LAYOUT_ITEMDETAILOVERVIEWMOQDIMEN);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_overview_sku_first_dimen, LAYOUT_ITEMDETAILOVERVIEWSKUFIRSTDIMEN);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_overview_sku_second_dimen, LAYOUT_ITEMDETAILOVERVIEWSKUSECONDDIMEN);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_product_quality, LAYOUT_ITEMDETAILPRODUCTQUALITY);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_promotion_desc, LAYOUT_ITEMDETAILPROMOTIONDESC);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_promotion_dialog_gift, LAYOUT_ITEMDETAILPROMOTIONDIALOGGIFT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_return_dialog_sale_info, LAYOUT_ITEMDETAILRETURNDIALOGSALEINFO);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_review, LAYOUT_ITEMDETAILREVIEW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_service_dialog, LAYOUT_ITEMDETAILSERVICEDIALOG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_ship_from, LAYOUT_ITEMDETAILSHIPFROM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_ship_from_detail, LAYOUT_ITEMDETAILSHIPFROMDETAIL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_shop_header_2, LAYOUT_ITEMDETAILSHOPHEADER2);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_shop_level_guide, LAYOUT_ITEMDETAILSHOPLEVELGUIDE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_shop_recommend, LAYOUT_ITEMDETAILSHOPRECOMMEND);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_shop_title, LAYOUT_ITEMDETAILSHOPTITLE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_size_chart, LAYOUT_ITEMDETAILSIZECHART);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_snap_img_thumb, LAYOUT_ITEMDETAILSNAPIMGTHUMB);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_spec_yep, LAYOUT_ITEMDETAILSPECYEP);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_title_desc, LAYOUT_ITEMDETAILTITLEDESC);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_title_desc_dealar, LAYOUT_ITEMDETAILTITLEDESCDEALAR);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_title_desc_old, LAYOUT_ITEMDETAILTITLEDESCOLD);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_title_desc_yep, LAYOUT_ITEMDETAILTITLEDESCYEP);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_dialog_mul_freight, LAYOUT_ITEMDIALOGMULFREIGHT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_external_detail_review, LAYOUT_ITEMEXTERNALDETAILREVIEW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_external_detail_shop_header, LAYOUT_ITEMEXTERNALDETAILSHOPHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_external_review_cell, LAYOUT_ITEMEXTERNALREVIEWCELL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_fragment_origin_goods_gallery, LAYOUT_ITEMFRAGMENTORIGINGOODSGALLERY);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_freight_detail_item, LAYOUT_ITEMFREIGHTDETAILITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_image_header_space, LAYOUT_ITEMIMAGEHEADERSPACE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_detail_content, LAYOUT_ITEMINSPIREDDETAILCONTENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_detail_content_text_block, LAYOUT_ITEMINSPIREDDETAILCONTENTTEXTBLOCK);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_detail_image_header, LAYOUT_ITEMINSPIREDDETAILIMAGEHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_find_products, LAYOUT_ITEMINSPIREDFINDPRODUCTS);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_products_empty, LAYOUT_ITEMINSPIREDPRODUCTSEMPTY);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_products_header, LAYOUT_ITEMINSPIREDPRODUCTSHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_bottom_back, LAYOUT_ITEMITEMDETAILBOTTOMBACK);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_customer_show, LAYOUT_ITEMITEMDETAILCUSTOMERSHOW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_detail, LAYOUT_ITEMITEMDETAILDETAIL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_detail_faq, LAYOUT_ITEMITEMDETAILDETAILFAQ);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_detail_header, LAYOUT_ITEMITEMDETAILDETAILHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_detail_img, LAYOUT_ITEMITEMDETAILDETAILIMG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_header, LAYOUT_ITEMITEMDETAILHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_item_buyer_show, LAYOUT_ITEMITEMDETAILITEMBUYERSHOW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_item_buyer_show_view_more, LAYOUT_ITEMITEMDETAILITEMBUYERSHOWVIEWMORE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_overview, LAYOUT_ITEMITEMDETAILOVERVIEW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_overview_size_chart, LAYOUT_ITEMITEMDETAILOVERVIEWSIZECHART);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_recommend_header, LAYOUT_ITEMITEMDETAILRECOMMENDHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_video, LAYOUT_ITEMITEMDETAILVIDEO);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_image_detail, LAYOUT_ITEMITEMIMAGEDETAIL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_layout_freight_type_price, LAYOUT_ITEMLAYOUTFREIGHTTYPEPRICE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_layout_review_level, LAYOUT_ITEMLAYOUTREVIEWLEVEL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_layout_shop_rank, LAYOUT_ITEMLAYOUTSHOPRANK);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_more_inspiration_header, LAYOUT_ITEMMOREINSPIRATIONHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_note_header_img, LAYOUT_ITEMNOTEHEADERIMG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_note_header_live_photo, LAYOUT_ITEMNOTEHEADERLIVEPHOTO);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_outside_goods_header, LAYOUT_ITEMOUTSIDEGOODSHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_outside_goods_img, LAYOUT_ITEMOUTSIDEGOODSIMG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_outside_goods_overview, LAYOUT_ITEMOUTSIDEGOODSOVERVIEW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_promotion_title, LAYOUT_ITEMPROMOTIONTITLE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_search_topic_result, LAYOUT_ITEMSEARCHTOPICRESULT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_ship_section, LAYOUT_ITEMSHIPSECTION);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_shop_comment_all_reviews_tag, LAYOUT_ITEMSHOPCOMMENTALLREVIEWSTAG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_shop_detai_info, LAYOUT_ITEMSHOPDETAIINFO);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_shop_reviews_comment, LAYOUT_ITEMSHOPREVIEWSCOMMENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_shop_reviews_notice, LAYOUT_ITEMSHOPREVIEWSNOTICE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_sku_value, LAYOUT_ITEMSKUVALUE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_sku_value_big_img, LAYOUT_ITEMSKUVALUEBIGIMG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_sku_value_text, LAYOUT_ITEMSKUVALUETEXT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_tag_percent, LAYOUT_ITEMTAGPERCENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.item_tex_template_preview, LAYOUT_ITEMTEXTEMPLATEPREVIEW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_covered_fd_player, LAYOUT_LAYOUTCOVEREDFDPLAYER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_fd_full_screen_player_view, LAYOUT_LAYOUTFDFULLSCREENPLAYERVIEW);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_item_common_dimen, LAYOUT_LAYOUTITEMCOMMONDIMEN);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_new_shop_header, LAYOUT_LAYOUTNEWSHOPHEADER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_quality_item, LAYOUT_LAYOUTQUALITYITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_shop_title, LAYOUT_LAYOUTSHOPTITLE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_similar_recommend_dialog, LAYOUT_LAYOUTSIMILARRECOMMENDDIALOG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.more_inspired_dialog, LAYOUT_MOREINSPIREDDIALOG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.more_inspired_products_dialog_item, LAYOUT_MOREINSPIREDPRODUCTSDIALOGITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_add_link_saved_list_item, LAYOUT_NOTEADDLINKSAVEDLISTITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_add_links_from_saved_list, LAYOUT_NOTEADDLINKSFROMSAVEDLIST);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_add_product_link_dialog, LAYOUT_NOTEADDPRODUCTLINKDIALOG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_bottom_bar_item, LAYOUT_NOTEBOTTOMBARITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_list_bottom_dialog, LAYOUT_NOTECOMMENTLISTBOTTOMDIALOG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_list_item, LAYOUT_NOTECOMMENTLISTITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_list_title, LAYOUT_NOTECOMMENTLISTTITLE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_menu_dialog, LAYOUT_NOTECOMMENTMENUDIALOG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_more_reply, LAYOUT_NOTECOMMENTMOREREPLY);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_detail_no_comment, LAYOUT_NOTEDETAILNOCOMMENT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_more_comments, LAYOUT_NOTEMORECOMMENTS);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_more_divider, LAYOUT_NOTEMOREDIVIDER);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_place_list_hide_location, LAYOUT_NOTEPLACELISTHIDELOCATION);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_place_list_item, LAYOUT_NOTEPLACELISTITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_products_card_item, LAYOUT_NOTEPRODUCTSCARDITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_products_card_only_link_item, LAYOUT_NOTEPRODUCTSCARDONLYLINKITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_searching_mask, LAYOUT_NOTESEARCHINGMASK);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_select_location_dialog, LAYOUT_NOTESELECTLOCATIONDIALOG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.note_wall_title, LAYOUT_NOTEWALLTITLE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.ps_activity_select_video_frame, LAYOUT_PSACTIVITYSELECTVIDEOFRAME);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.ps_fragment_post_note, LAYOUT_PSFRAGMENTPOSTNOTE);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_category_child_item, LAYOUT_SHOPCATEGORYCHILDITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_category_empty, LAYOUT_SHOPCATEGORYEMPTY);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_category_parent_item, LAYOUT_SHOPCATEGORYPARENTITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_contact_info_item, LAYOUT_SHOPCONTACTINFOITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_detail_sort_item, LAYOUT_SHOPDETAILSORTITEM);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_fragment_all, LAYOUT_SHOPFRAGMENTALL);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_fragment_category, LAYOUT_SHOPFRAGMENTCATEGORY);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_layout_desc, LAYOUT_SHOPLAYOUTDESC);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_layout_detail_desc, LAYOUT_SHOPLAYOUTDETAILDESC);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.sku_dialog_header_big, LAYOUT_SKUDIALOGHEADERBIG);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.sku_dialog_header_thumb, LAYOUT_SKUDIALOGHEADERTHUMB);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.view_collect_added_float, LAYOUT_VIEWCOLLECTADDEDFLOAT);
    layoutIdToCode.put(com.fd.mod.itemdetail.ItemDetailResources.Layout.view_collect_saved_float, LAYOUT_VIEWCOLLECTSAVEDFLOAT);
    // Unlike the other entries, this key is read from the module's R.layout class. The value must
    // equal the id that callers pass as layoutId, or code 198 is never found.
    layoutIdToCode.put(com.fd.mod.itemdetail.R.layout.item_origin_web_activity, LAYOUT_ITEMORIGINWEBACTIVITY);
  }

  /**
   * Returns the mappers of the base adapters and of six other modules, seven in all, so the
   * data-binding library can also resolve layouts and variable ids that this mapper does not hold.
   * Each call builds a new list with new mapper instances, and the capacity of 7 matches the seven
   * add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.mod.media.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    result.add(new com.brimeto.hy.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads the name from VariableNames.names. SparseArray.get returns null for an id with no entry,
   * so any id outside 0 to 55 gives null. For example, 11 gives "data", 23 gives "item" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return VariableNames.names.get(localizedId);
  }

  /**
   * Builds the binding for one root view in three steps: the layout id becomes a code through
   * layoutIdToCode, the root view's tag is checked, and the range method picked by (code - 1) / 50
   * runs. It returns null when the layout is not in the table, when the tag is missing and
   * BindingChecks.fail returns, or when the range method rejects the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // A layout id from another module, or any id not in the table, gives the SparseIntArray
    // default of 0.
    int code = layoutIdToCode.get(layoutId);
    // A code of 0 skips everything below, so the method returns null without reading the view.
    if(code > 0) {
      // The tag is read from the root view that was passed in; getTag() on a view that has no tag
      // returns null.
      Object tag = view.getTag();
      // Because of this branch, a null tag never reaches a range method along this path; only a
      // direct call can pass one.
      if(tag == null) {
        BindingChecks.fail("view must have a tag");
      } else {
        // Splits codes into blocks of 50 so that no range method holds more than 50 cases; the
        // last one holds 48, codes 151 to 198. For example, code 7 gives (7 - 1) / 50 = 0, code 52
        // gives 1, code 133 gives 2 and code 198 gives 3. Integer division truncates, which is why
        // code 50 still gives 0.
        int index = (code - 1) / 50;
        // Only indexes 0 to 3 have a case. A code above 200 would give index 4 or more, match
        // nothing here, and fall through to the final return null.
        switch(index) {
          case 0: {
            return createBindingsForIds1To50(component, view, code, tag);
          }
          case 1: {
            return createBindingsForIds51To100(component, view, code, tag);
          }
          case 2: {
            return createBindingsForIds101To150(component, view, code, tag);
          }
          case 3: {
            // This branch also receives code 198, the only code above 197 that any case handles.
            return createBindingsForIds151To197(component, view, code, tag);
          }
        }
      }
    }
    // Reached for an unknown layout, for a missing tag when BindingChecks.fail returns, or for an
    // index with no case.
    return null;
  }

  /**
   * Variant for layouts with several root views. For a known layout it checks only that the first
   * view carries a tag. No code in this class is mapped to a binding here, so every path ends in
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View[] views, int layoutId) {
    // Protects the views[0] access below: a null or empty array returns null before the table
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; 0 again means the layout is unknown.
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      // Only the first root's tag is read; the other views in the array are never looked at.
      Object tag = views[0].getTag();
      if(tag == null) {
        BindingChecks.fail("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as "layout/dialog_add_note_0", to its layout
   * resource id through LayoutNames.idsByName.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap accepts a null key, so this early return is what makes a null tag give 0 instead
    // of reaching the lookup.
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the table gives null here. That includes a tag with any suffix other
    // than _0, because every key ends in _0.
    Integer tmpCode = LayoutNames.idsByName.get(tag);
    // The Integer is unboxed only when it is non-null, so a miss gives 0 without a
    // NullPointerException. 0 is the same "unknown" value that getDataBinder relies on.
    return tmpCode == null ? 0 : tmpCode;
  }

  /**
   * Handles codes 1 to 50 only. A code outside that range matches no case and returns null. The
   * caller picks this method only for index 0, but the method is public and can be called
   * directly. In each case the expected tag literal is the receiver of equals, so a tag of any
   * other type, or null, simply fails the comparison. On a mismatch BindingChecks.invalidTag is called
   * and null is returned. The binding class in a case does not have to share the layout's name.
   * The pairing written in the case alone decides which class is built for that layout.
   */
  public final ViewDataBinding createBindingsForIds1To50(DataBindingComponent component, View view,
      int code, Object tag) {
    // Switches on the code alone, and the tag is checked only inside the matching case. That way,
    // a wrong tag for a known code is reported through invalidTag instead of being passed over.
    switch(code) {
      // Code 1. This class shares the layout's name, and its constructor receives the same
      // component and root view that getDataBinder was given.
      case  LAYOUT_ACTIVITYARRIVALREMINDER: {
        if ("layout/activity_arrival_reminder_0".equals(tag)) {
          return new ActivityArrivalReminderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for activity_arrival_reminder is invalid. Received: ", tag);
        return null;
      }
      // Code 2. The tag must be exactly "layout/activity_create_post_0", so the tag of the
      // neighbouring activity_create_text_post layout is rejected here.
      case  LAYOUT_ACTIVITYCREATEPOST: {
        if ("layout/activity_create_post_0".equals(tag)) {
          return new ActivityCreatePostBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for activity_create_post is invalid. Received: ", tag);
        return null;
      }
      // Code 3, which also gives index 0. It has its own tag and binding class, kept apart from
      // code 2 even though the names overlap.
      case  LAYOUT_ACTIVITYCREATETEXTPOST: {
        if ("layout/activity_create_text_post_0".equals(tag)) {
          return new ActivityCreateTextPostBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for activity_create_text_post is invalid. Received: ", tag);
        return null;
      }
      // Code 4. A non-String tag fails the equals check, because the literal is the receiver, and
      // goes to invalidTag.
      case  LAYOUT_ACTIVITYNEWSHOPDETAIL: {
        if ("layout/activity_new_shop_detail_0".equals(tag)) {
          return new ActivityNewShopDetailBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for activity_new_shop_detail is invalid. Received: ", tag);
        return null;
      }
      // Code 5, reached through (5 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYNOTECATE: {
        if ("layout/activity_note_cate_0".equals(tag)) {
          return new ActivityNoteCateBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for activity_note_cate is invalid. Received: ", tag);
        return null;
      }
      // Code 6. The misspelt "detai" in the layout name is repeated in the tag, the constant and
      // the class, and all of them must stay identical for the match to succeed.
      case  LAYOUT_ACTIVITYSHOPDETAIYEP: {
        if ("layout/activity_shop_detai_yep_0".equals(tag)) {
          return new ActivityShopDetaiYepBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for activity_shop_detai_yep is invalid. Received: ", tag);
        return null;
      }
      // Code 7. The binding class for activity_size_chart is ItemDetailBinding3, so searching for
      // a class named after the layout will not find it.
      case  LAYOUT_ACTIVITYSIZECHART: {
        if ("layout/activity_size_chart_0".equals(tag)) {
          return new ItemDetailBinding3(component, view);
        }
        BindingChecks.invalidTag("The tag for activity_size_chart is invalid. Received: ", tag);
        return null;
      }
      // Code 8. activity_text_post_preview is bound by ItemDetailBinding, whose name does not
      // follow the layout's.
      case  LAYOUT_ACTIVITYTEXTPOSTPREVIEW: {
        if ("layout/activity_text_post_preview_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for activity_text_post_preview is invalid. Received: ", tag);
        return null;
      }
      // Code 9. The class name leaves out the layout's "cell" prefix: CommentTagWithIconBinding.
      case  LAYOUT_CELLCOMMENTTAGWITHICON: {
        if ("layout/cell_comment_tag_with_icon_0".equals(tag)) {
          return new CommentTagWithIconBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_comment_tag_with_icon is invalid. Received: ", tag);
        return null;
      }
      // Code 10. Class and layout names match apart from case and underscores.
      case  LAYOUT_CELLCOMMENTUSERINFO: {
        if ("layout/cell_comment_user_info_0".equals(tag)) {
          return new CellCommentUserInfoBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_comment_user_info is invalid. Received: ", tag);
        return null;
      }
      // Code 11, the last of the three cell_comment codes 9 to 11.
      case  LAYOUT_CELLCOMMENTVOTE: {
        if ("layout/cell_comment_vote_0".equals(tag)) {
          return new CellCommentVoteBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_comment_vote is invalid. Received: ", tag);
        return null;
      }
      // Code 12, reached through (12 - 1) / 50 = 0.
      case  LAYOUT_CELLDETAILGUARANTEE: {
        if ("layout/cell_detail_guarantee_0".equals(tag)) {
          return new CellDetailGuaranteeBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_detail_guarantee is invalid. Received: ", tag);
        return null;
      }
      // Code 13. The tag literal and the invalidTag message both carry the layout name, so
      // renaming the layout means updating both together with the tables.
      case  LAYOUT_CELLDETAILPROMOTIONOVERVIEW: {
        if ("layout/cell_detail_promotion_overview_0".equals(tag)) {
          return new CellDetailPromotionOverviewBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_detail_promotion_overview is invalid. Received: ", tag);
        return null;
      }
      // Code 14. cell_detail_shop_recommend is bound by ItemPriceBindingImpl, a class whose name
      // shares nothing with the layout's.
      case  LAYOUT_CELLDETAILSHOPRECOMMEND: {
        if ("layout/cell_detail_shop_recommend_0".equals(tag)) {
          return new ItemPriceBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_detail_shop_recommend is invalid. Received: ", tag);
        return null;
      }
      // Code 15. It comes before code 16 because "sku" sorts before "spec".
      case  LAYOUT_CELLDETAILSKUTHUMB: {
        if ("layout/cell_detail_sku_thumb_0".equals(tag)) {
          return new CellDetailSkuThumbBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_detail_sku_thumb is invalid. Received: ", tag);
        return null;
      }
      // Code 16. cell_detail_spec is bound by KeyValueBinding, not by a class named after the
      // layout.
      case  LAYOUT_CELLDETAILSPEC: {
        if ("layout/cell_detail_spec_0".equals(tag)) {
          return new KeyValueBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_detail_spec is invalid. Received: ", tag);
        return null;
      }
      // Code 17. An Impl class is constructed here directly, with the same two arguments as in the
      // other cases.
      case  LAYOUT_CELLDETAILTOPTAB: {
        if ("layout/cell_detail_top_tab_0".equals(tag)) {
          return new CellDetailTopTabBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_detail_top_tab is invalid. Received: ", tag);
        return null;
      }
      // Code 18, the first of the cell_item_detail layouts, which run from 18 to 21.
      case  LAYOUT_CELLITEMDETAILFAQ: {
        if ("layout/cell_item_detail_faq_0".equals(tag)) {
          return new CellItemDetailFaqBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_item_detail_faq is invalid. Received: ", tag);
        return null;
      }
      // Code 19. This overview sku selector layout is bound by SkuDialogBindingImpl, which differs
      // from the layout name. Code 195 uses the similarly named SkuDialogBinding.
      case  LAYOUT_CELLITEMDETAILOVERVIEWSKUSELECTOR: {
        if ("layout/cell_item_detail_overview_sku_selector_0".equals(tag)) {
          return new SkuDialogBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_item_detail_overview_sku_selector is invalid. Received: ", tag);
        return null;
      }
      // Code 20. The _yep layout has its own code, tag and class, so neither this tag nor the one
      // for code 19 is accepted in the other's case.
      case  LAYOUT_CELLITEMDETAILOVERVIEWSKUSELECTORYEP: {
        if ("layout/cell_item_detail_overview_sku_selector_yep_0".equals(tag)) {
          return new CellItemDetailOverviewSkuSelectorYepBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_item_detail_overview_sku_selector_yep is invalid. Received: ", tag);
        return null;
      }
      // Code 21, the last cell_item_detail code.
      case  LAYOUT_CELLITEMDETAILSERVICE: {
        if ("layout/cell_item_detail_service_0".equals(tag)) {
          return new CellItemDetailServiceBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for cell_item_detail_service is invalid. Received: ", tag);
        return null;
      }
      // Code 22. The "replay" spelling in the layout name must be matched character for character
      // in the tag.
      case  LAYOUT_COMMENTBADREPLAY: {
        if ("layout/comment_bad_replay_0".equals(tag)) {
          return new CommentBadReplayBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for comment_bad_replay is invalid. Received: ", tag);
        return null;
      }
      // Code 23. comment_big_img_fragment is bound by CommentBigImgBindingImpl, whose name drops
      // "fragment".
      case  LAYOUT_COMMENTBIGIMGFRAGMENT: {
        if ("layout/comment_big_img_fragment_0".equals(tag)) {
          return new CommentBigImgBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for comment_big_img_fragment is invalid. Received: ", tag);
        return null;
      }
      // Code 24, reached through (24 - 1) / 50 = 0.
      case  LAYOUT_DETAILPRICECELLSIZECHART: {
        if ("layout/detail_price_cell_size_chart_0".equals(tag)) {
          return new DetailPriceCellSizeChartBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for detail_price_cell_size_chart is invalid. Received: ", tag);
        return null;
      }
      // Code 25. The name matches the class apart from case.
      case  LAYOUT_DETAILSHIPFULLFILL: {
        if ("layout/detail_ship_full_fill_0".equals(tag)) {
          return new DetailShipFullFillBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for detail_ship_full_fill is invalid. Received: ", tag);
        return null;
      }
      // Code 26. This tag is the example used at getLayoutId: "layout/dialog_add_note_0" maps back
      // to this layout's id.
      case  LAYOUT_DIALOGADDNOTE: {
        if ("layout/dialog_add_note_0".equals(tag)) {
          return new DialogAddNoteBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_add_note is invalid. Received: ", tag);
        return null;
      }
      // Code 27. dialog_add_to_collection_content is bound by CollectionSheetBinding.
      case  LAYOUT_DIALOGADDTOCOLLECTIONCONTENT: {
        if ("layout/dialog_add_to_collection_content_0".equals(tag)) {
          return new CollectionSheetBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_add_to_collection_content is invalid. Received: ", tag);
        return null;
      }
      // Code 28. Class and layout names match apart from case.
      case  LAYOUT_DIALOGALBUMMOREMENU: {
        if ("layout/dialog_album_more_menu_0".equals(tag)) {
          return new DialogAlbumMoreMenuBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_album_more_menu is invalid. Received: ", tag);
        return null;
      }
      // Code 29. Its sibling, phone_edit at code 30, uses a differently named class.
      case  LAYOUT_DIALOGARRIVALREMINDEROPENPUSH: {
        if ("layout/dialog_arrival_reminder_open_push_0".equals(tag)) {
          return new DialogArrivalReminderOpenPushBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_arrival_reminder_open_push is invalid. Received: ", tag);
        return null;
      }
      // Code 30. dialog_arrival_reminder_phone_edit is bound by ArrivalReminderBinding, which
      // leaves out "dialog" and "phone_edit".
      case  LAYOUT_DIALOGARRIVALREMINDERPHONEEDIT: {
        if ("layout/dialog_arrival_reminder_phone_edit_0".equals(tag)) {
          return new ArrivalReminderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_arrival_reminder_phone_edit is invalid. Received: ", tag);
        return null;
      }
      // Code 31, reached through (31 - 1) / 50 = 0.
      case  LAYOUT_DIALOGCHOOSEVIDEOCOVER: {
        if ("layout/dialog_choose_video_cover_0".equals(tag)) {
          return new DialogChooseVideoCoverBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_choose_video_cover is invalid. Received: ", tag);
        return null;
      }
      // Code 32. dialog_create_collection_content is bound by CollectionEditBinding; compare code
      // 27, which builds CollectionSheetBinding.
      case  LAYOUT_DIALOGCREATECOLLECTIONCONTENT: {
        if ("layout/dialog_create_collection_content_0".equals(tag)) {
          return new CollectionEditBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_create_collection_content is invalid. Received: ", tag);
        return null;
      }
      // Code 33, the first of the dialog_detail codes 33 to 37.
      case  LAYOUT_DIALOGDETAILACT: {
        if ("layout/dialog_detail_act_0".equals(tag)) {
          return new DialogDetailActBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_detail_act is invalid. Received: ", tag);
        return null;
      }
      // Code 34. Class and layout names match apart from case.
      case  LAYOUT_DIALOGDETAILALLSPECS: {
        if ("layout/dialog_detail_all_specs_0".equals(tag)) {
          return new DialogDetailAllSpecsBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_detail_all_specs is invalid. Received: ", tag);
        return null;
      }
      // Code 35. The class built here is DialogDetailCouponBindingImpl; code 75,
      // item_detail_coupon, builds ItemDetailCouponBindingImpl.
      case  LAYOUT_DIALOGDETAILCOUPON: {
        if ("layout/dialog_detail_coupon_0".equals(tag)) {
          return new DialogDetailCouponBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_detail_coupon is invalid. Received: ", tag);
        return null;
      }
      // Code 36. Code 72 has a similar prime price layout with its own class.
      case  LAYOUT_DIALOGDETAILPRIMEPRICE: {
        if ("layout/dialog_detail_prime_price_0".equals(tag)) {
          return new DialogDetailPrimePriceBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_detail_prime_price is invalid. Received: ", tag);
        return null;
      }
      // Code 37, the last dialog_detail code; an Impl class is built.
      case  LAYOUT_DIALOGDETAILRETURN: {
        if ("layout/dialog_detail_return_0".equals(tag)) {
          return new DialogDetailReturnBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_detail_return is invalid. Received: ", tag);
        return null;
      }
      // Code 38, reached through (38 - 1) / 50 = 0.
      case  LAYOUT_DIALOGINSPIREDMOREMENU: {
        if ("layout/dialog_inspired_more_menu_0".equals(tag)) {
          return new DialogInspiredMoreMenuBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_inspired_more_menu is invalid. Received: ", tag);
        return null;
      }
      // Code 39. Class and layout names match apart from case.
      case  LAYOUT_DIALOGNOTEACTION: {
        if ("layout/dialog_note_action_0".equals(tag)) {
          return new DialogNoteActionBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_note_action is invalid. Received: ", tag);
        return null;
      }
      // Code 40. dialog_note_exit_editing is bound by ItemDetailActionBarBinding, whose name has
      // nothing in common with the layout's.
      case  LAYOUT_DIALOGNOTEEXITEDITING: {
        if ("layout/dialog_note_exit_editing_0".equals(tag)) {
          return new ItemDetailActionBarBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_note_exit_editing is invalid. Received: ", tag);
        return null;
      }
      // Code 41. Class and layout names match apart from case.
      case  LAYOUT_DIALOGPOSTWITHPRODUCTTIPS: {
        if ("layout/dialog_post_with_product_tips_0".equals(tag)) {
          return new DialogPostWithProductTipsBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_post_with_product_tips is invalid. Received: ", tag);
        return null;
      }
      // Code 42. The tag literal ends in _0, and that is the only variant this case accepts.
      case  LAYOUT_DIALOGREPLACECARTITEM: {
        if ("layout/dialog_replace_cart_item_0".equals(tag)) {
          return new DialogReplaceCartItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_replace_cart_item is invalid. Received: ", tag);
        return null;
      }
      // Code 43, reached through (43 - 1) / 50 = 0.
      case  LAYOUT_DIALOGREVIEWTOPOSTGUIDE: {
        if ("layout/dialog_review_to_post_guide_0".equals(tag)) {
          return new DialogReviewToPostGuideBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_review_to_post_guide is invalid. Received: ", tag);
        return null;
      }
      // Code 44. dialog_sec_kill_result is bound by ItemEmptyViewBinding.
      case  LAYOUT_DIALOGSECKILLRESULT: {
        if ("layout/dialog_sec_kill_result_0".equals(tag)) {
          return new ItemEmptyViewBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_sec_kill_result is invalid. Received: ", tag);
        return null;
      }
      // Code 45. The repeated "dialog" in the layout name also appears in the class and the tag.
      case  LAYOUT_DIALOGSELFSHOPDIALOG: {
        if ("layout/dialog_self_shop_dialog_0".equals(tag)) {
          return new DialogSelfShopDialogBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_self_shop_dialog is invalid. Received: ", tag);
        return null;
      }
      // Code 46. dialog_ship_detail is bound by ShipDetailBinding, without the "dialog" prefix;
      // code 107 builds the separate ShipDetailV2BindingImpl.
      case  LAYOUT_DIALOGSHIPDETAIL: {
        if ("layout/dialog_ship_detail_0".equals(tag)) {
          return new ShipDetailBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_ship_detail is invalid. Received: ", tag);
        return null;
      }
      // Code 47. Class and layout names match apart from case.
      case  LAYOUT_DIALOGSKUUPDATE: {
        if ("layout/dialog_sku_update_0".equals(tag)) {
          return new DialogSkuUpdateBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_sku_update is invalid. Received: ", tag);
        return null;
      }
      // Code 48. dialog_whats_app_tip is bound by ItemDetailBinding5.
      case  LAYOUT_DIALOGWHATSAPPTIP: {
        if ("layout/dialog_whats_app_tip_0".equals(tag)) {
          return new ItemDetailBinding5(component, view);
        }
        BindingChecks.invalidTag("The tag for dialog_whats_app_tip is invalid. Received: ", tag);
        return null;
      }
      // Code 49. fragment_all_reviews_sheet is bound by CommentSheetBindingImpl.
      case  LAYOUT_FRAGMENTALLREVIEWSSHEET: {
        if ("layout/fragment_all_reviews_sheet_0".equals(tag)) {
          return new CommentSheetBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_all_reviews_sheet is invalid. Received: ", tag);
        return null;
      }
      // Code 50, the last code this method handles, since (50 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTDISCOVER: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_discover is invalid. Received: ", tag);
        return null;
      }
    }
    // Reached only for a code outside 1 to 50. getDataBinder never passes one here, but a direct
    // call can; no invalidTag report is made for it.
    return null;
  }

  /**
   * Handles codes 51 to 100 only. Any other code returns null. It follows the same tag rule as
   * createBindingsForIds1To50: an exact "layout/<name>_0" match builds the binding, and anything
   * else reports through BindingChecks.invalidTag and returns null.
   */
  public final ViewDataBinding createBindingsForIds51To100(DataBindingComponent component, View view,
      int code, Object tag) {
    // getDataBinder sends a code here only when (code - 1) / 50 equals 1.
    switch(code) {
      // Code 51, the first case in this method, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTINSPIREDDETAIL: {
        if ("layout/fragment_inspired_detail_0".equals(tag)) {
          return new FragmentInspiredDetailBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_inspired_detail is invalid. Received: ", tag);
        return null;
      }
      // Code 52. fragment_item_detail2 is bound by ItemDetailFragmentBinding, without the "2".
      case  LAYOUT_FRAGMENTITEMDETAIL2: {
        if ("layout/fragment_item_detail2_0".equals(tag)) {
          return new ItemDetailFragmentBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_item_detail2 is invalid. Received: ", tag);
        return null;
      }
      // Code 53. It sorts after code 52 because "2" comes before "_" in character order.
      case  LAYOUT_FRAGMENTITEMDETAILYEP: {
        if ("layout/fragment_item_detail_yep_0".equals(tag)) {
          return new FragmentItemDetailYepBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_item_detail_yep is invalid. Received: ", tag);
        return null;
      }
      // Code 54. Class and layout names match apart from case.
      case  LAYOUT_FRAGMENTNOTEDETAILLOADING: {
        if ("layout/fragment_note_detail_loading_0".equals(tag)) {
          return new FragmentNoteDetailLoadingBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_note_detail_loading is invalid. Received: ", tag);
        return null;
      }
      // Code 55. An Impl class is built here.
      case  LAYOUT_FRAGMENTOUTSIDEGOODS: {
        if ("layout/fragment_outside_goods_0".equals(tag)) {
          return new FragmentOutsideGoodsBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_outside_goods is invalid. Received: ", tag);
        return null;
      }
      // Code 56. Class and layout names match apart from case.
      case  LAYOUT_FRAGMENTSHOPCOMMENT: {
        if ("layout/fragment_shop_comment_0".equals(tag)) {
          return new FragmentShopCommentBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_shop_comment is invalid. Received: ", tag);
        return null;
      }
      // Code 57. fragment_snap_image is bound by ItemDetailLayoutBinding; its thumbnail layout is
      // code 101.
      case  LAYOUT_FRAGMENTSNAPIMAGE: {
        if ("layout/fragment_snap_image_0".equals(tag)) {
          return new ItemDetailLayoutBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_snap_image is invalid. Received: ", tag);
        return null;
      }
      // Code 58. Code 59 adds "_player" and has a separate tag and class.
      case  LAYOUT_FRAGMENTVIDEONOTEDETAIL: {
        if ("layout/fragment_video_note_detail_0".equals(tag)) {
          return new FragmentVideoNoteDetailBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_video_note_detail is invalid. Received: ", tag);
        return null;
      }
      // Code 59. A tag for code 58 arriving here fails the exact match and goes to invalidTag.
      case  LAYOUT_FRAGMENTVIDEONOTEDETAILPLAYER: {
        if ("layout/fragment_video_note_detail_player_0".equals(tag)) {
          return new FragmentVideoNoteDetailPlayerBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for fragment_video_note_detail_player is invalid. Received: ", tag);
        return null;
      }
      // Code 60. It sorts before code 61 because "review_" comes before "reviews" in character
      // order.
      case  LAYOUT_ITEMALLREVIEWLEVEL: {
        if ("layout/item_all_review_level_0".equals(tag)) {
          return new ItemAllReviewLevelBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_all_review_level is invalid. Received: ", tag);
        return null;
      }
      // Code 61, reached through (61 - 1) / 50 = 1.
      case  LAYOUT_ITEMALLREVIEWSCOMMENT: {
        if ("layout/item_all_reviews_comment_0".equals(tag)) {
          return new ItemAllReviewsCommentBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_all_reviews_comment is invalid. Received: ", tag);
        return null;
      }
      // Code 62. item_all_reviews_default_comment_fold is bound by CommentFoldBinding.
      case  LAYOUT_ITEMALLREVIEWSDEFAULTCOMMENTFOLD: {
        if ("layout/item_all_reviews_default_comment_fold_0".equals(tag)) {
          return new CommentFoldBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_all_reviews_default_comment_fold is invalid. Received: ", tag);
        return null;
      }
      // Code 63. Class and layout names match apart from case.
      case  LAYOUT_ITEMALLREVIEWSFAVORABLERATE: {
        if ("layout/item_all_reviews_favorable_rate_0".equals(tag)) {
          return new ItemAllReviewsFavorableRateBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_all_reviews_favorable_rate is invalid. Received: ", tag);
        return null;
      }
      // Code 64. item_all_reviews_tag is bound by ReviewLevelTagBinding, not by a class named
      // after the layout.
      case  LAYOUT_ITEMALLREVIEWSTAG: {
        if ("layout/item_all_reviews_tag_0".equals(tag)) {
          return new ReviewLevelTagBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_all_reviews_tag is invalid. Received: ", tag);
        return null;
      }
      // Code 65. item_comment_list_photo is bound by CommentPhotoBinding.
      case  LAYOUT_ITEMCOMMENTLISTPHOTO: {
        if ("layout/item_comment_list_photo_0".equals(tag)) {
          return new CommentPhotoBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_comment_list_photo is invalid. Received: ", tag);
        return null;
      }
      // Code 66. Class and layout names match apart from case.
      case  LAYOUT_ITEMCREATEPOSTTEMPLATE: {
        if ("layout/item_create_post_template_0".equals(tag)) {
          return new ItemCreatePostTemplateBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_create_post_template is invalid. Received: ", tag);
        return null;
      }
      // Code 67, the first of the item_detail_activity codes 67 to 73.
      case  LAYOUT_ITEMDETAILACTIVITYCATSECKILL: {
        if ("layout/item_detail_activity_cat_sec_kill_0".equals(tag)) {
          return new ItemDetailActivityCatSecKillBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_activity_cat_sec_kill is invalid. Received: ", tag);
        return null;
      }
      // Code 68. item_detail_activity_cd is bound by ItemDetailPriceBinding.
      case  LAYOUT_ITEMDETAILACTIVITYCD: {
        if ("layout/item_detail_activity_cd_0".equals(tag)) {
          return new ItemDetailPriceBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_activity_cd is invalid. Received: ", tag);
        return null;
      }
      // Code 69. The digit in the name is part of the tag, so the tag for code 70 is rejected
      // here.
      case  LAYOUT_ITEMDETAILACTIVITYINFO1: {
        if ("layout/item_detail_activity_info1_0".equals(tag)) {
          return new ItemDetailActivityInfo1Binding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_activity_info1 is invalid. Received: ", tag);
        return null;
      }
      // Code 70, reached through (70 - 1) / 50 = 1.
      case  LAYOUT_ITEMDETAILACTIVITYINFO2: {
        if ("layout/item_detail_activity_info2_0".equals(tag)) {
          return new ItemDetailActivityInfo2Binding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_activity_info2 is invalid. Received: ", tag);
        return null;
      }
      // Code 71. An Impl class is built here.
      case  LAYOUT_ITEMDETAILACTIVITYNEWUSERCOUPON: {
        if ("layout/item_detail_activity_new_user_coupon_0".equals(tag)) {
          return new ItemDetailActivityNewUserCouponBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_activity_new_user_coupon is invalid. Received: ", tag);
        return null;
      }
      // Code 72. Code 36 is the dialog with a similar name and a different class.
      case  LAYOUT_ITEMDETAILACTIVITYPRIMEPRICE: {
        if ("layout/item_detail_activity_prime_price_0".equals(tag)) {
          return new ItemDetailActivityPrimePriceBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_activity_prime_price is invalid. Received: ", tag);
        return null;
      }
      // Code 73. item_detail_activity_sec_kill is bound by ItemDetailFestivalBinding; the cat
      // variant at code 67 uses its own class.
      case  LAYOUT_ITEMDETAILACTIVITYSECKILL: {
        if ("layout/item_detail_activity_sec_kill_0".equals(tag)) {
          return new ItemDetailFestivalBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_activity_sec_kill is invalid. Received: ", tag);
        return null;
      }
      // Code 74. Class and layout names match apart from case.
      case  LAYOUT_ITEMDETAILBOTTOMSHEET: {
        if ("layout/item_detail_bottom_sheet_0".equals(tag)) {
          return new ItemDetailBottomSheetBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_bottom_sheet is invalid. Received: ", tag);
        return null;
      }
      // Code 75. An Impl class is built here.
      case  LAYOUT_ITEMDETAILCOUPON: {
        if ("layout/item_detail_coupon_0".equals(tag)) {
          return new ItemDetailCouponBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_coupon is invalid. Received: ", tag);
        return null;
      }
      // Code 76. An Impl class is built here.
      case  LAYOUT_ITEMDETAILDESC: {
        if ("layout/item_detail_desc_0".equals(tag)) {
          return new ItemDetailDescBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_desc is invalid. Received: ", tag);
        return null;
      }
      // Code 77. An Impl class is built here, while code 78 for fold_old builds a non-Impl class.
      case  LAYOUT_ITEMDETAILFOLD: {
        if ("layout/item_detail_fold_0".equals(tag)) {
          return new ItemDetailFoldBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_fold is invalid. Received: ", tag);
        return null;
      }
      // Code 78. The class keeps the layout's name.
      case  LAYOUT_ITEMDETAILFOLDOLD: {
        if ("layout/item_detail_fold_old_0".equals(tag)) {
          return new ItemDetailFoldOldBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_fold_old is invalid. Received: ", tag);
        return null;
      }
      // Code 79. item_detail_image is bound by ItemDetailActTagBinding.
      case  LAYOUT_ITEMDETAILIMAGE: {
        if ("layout/item_detail_image_0".equals(tag)) {
          return new ItemDetailActTagBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_image is invalid. Received: ", tag);
        return null;
      }
      // Code 80. item_detail_imgs_fold is bound by ItemDetailFoldBinding3.
      case  LAYOUT_ITEMDETAILIMGSFOLD: {
        if ("layout/item_detail_imgs_fold_0".equals(tag)) {
          return new ItemDetailFoldBinding3(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_imgs_fold is invalid. Received: ", tag);
        return null;
      }
      // Code 81. item_detail_imgs_fold_yep is bound by ItemDetailBinding4, not by a variant of the
      // class for code 80.
      case  LAYOUT_ITEMDETAILIMGSFOLDYEP: {
        if ("layout/item_detail_imgs_fold_yep_0".equals(tag)) {
          return new ItemDetailBinding4(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_imgs_fold_yep is invalid. Received: ", tag);
        return null;
      }
      // Code 82. item_detail_moq_dimen is bound by SkuItemBinding; the overview moq layout at code
      // 85 has a class that matches its name.
      case  LAYOUT_ITEMDETAILMOQDIMEN: {
        if ("layout/item_detail_moq_dimen_0".equals(tag)) {
          return new SkuItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_moq_dimen is invalid. Received: ", tag);
        return null;
      }
      // Code 83. The layout spells "over_view" with an underscore, and the tag copies that;
      // compare "overview" in codes 84 to 87.
      case  LAYOUT_ITEMDETAILOVERVIEWSHIPINFO: {
        if ("layout/item_detail_over_view_ship_info_0".equals(tag)) {
          return new ItemDetailOverViewShipInfoBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_over_view_ship_info is invalid. Received: ", tag);
        return null;
      }
      // Code 84. item_detail_overview_group_item is bound by GroupItemBindingImpl.
      case  LAYOUT_ITEMDETAILOVERVIEWGROUPITEM: {
        if ("layout/item_detail_overview_group_item_0".equals(tag)) {
          return new GroupItemBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_overview_group_item is invalid. Received: ", tag);
        return null;
      }
      // Code 85, reached through (85 - 1) / 50 = 1.
      case  LAYOUT_ITEMDETAILOVERVIEWMOQDIMEN: {
        if ("layout/item_detail_overview_moq_dimen_0".equals(tag)) {
          return new ItemDetailOverviewMoqDimenBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_overview_moq_dimen is invalid. Received: ", tag);
        return null;
      }
      // Code 86. The first and second dimension layouts, codes 86 and 87, each have their own tag
      // and class.
      case  LAYOUT_ITEMDETAILOVERVIEWSKUFIRSTDIMEN: {
        if ("layout/item_detail_overview_sku_first_dimen_0".equals(tag)) {
          return new ItemDetailOverviewSkuFirstDimenBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_overview_sku_first_dimen is invalid. Received: ", tag);
        return null;
      }
      // Code 87. Class and layout names match apart from case.
      case  LAYOUT_ITEMDETAILOVERVIEWSKUSECONDDIMEN: {
        if ("layout/item_detail_overview_sku_second_dimen_0".equals(tag)) {
          return new ItemDetailOverviewSkuSecondDimenBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_overview_sku_second_dimen is invalid. Received: ", tag);
        return null;
      }
      // Code 88. Code 159 builds QualityItemBindingImpl for a separate quality layout.
      case  LAYOUT_ITEMDETAILPRODUCTQUALITY: {
        if ("layout/item_detail_product_quality_0".equals(tag)) {
          return new ItemDetailProductQualityBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_product_quality is invalid. Received: ", tag);
        return null;
      }
      // Code 89. It sorts before code 90 because "desc" comes before "dialog".
      case  LAYOUT_ITEMDETAILPROMOTIONDESC: {
        if ("layout/item_detail_promotion_desc_0".equals(tag)) {
          return new ItemDetailPromotionDescBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_promotion_desc is invalid. Received: ", tag);
        return null;
      }
      // Code 90. An Impl class is built here.
      case  LAYOUT_ITEMDETAILPROMOTIONDIALOGGIFT: {
        if ("layout/item_detail_promotion_dialog_gift_0".equals(tag)) {
          return new ItemDetailPromotionDialogGiftBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_promotion_dialog_gift is invalid. Received: ", tag);
        return null;
      }
      // Code 91. An Impl class is built here.
      case  LAYOUT_ITEMDETAILRETURNDIALOGSALEINFO: {
        if ("layout/item_detail_return_dialog_sale_info_0".equals(tag)) {
          return new ItemDetailReturnDialogSaleInfoBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_return_dialog_sale_info is invalid. Received: ", tag);
        return null;
      }
      // Code 92, reached through (92 - 1) / 50 = 1.
      case  LAYOUT_ITEMDETAILREVIEW: {
        if ("layout/item_detail_review_0".equals(tag)) {
          return new ItemDetailReviewBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_review is invalid. Received: ", tag);
        return null;
      }
      // Code 93. Class and layout names match apart from case.
      case  LAYOUT_ITEMDETAILSERVICEDIALOG: {
        if ("layout/item_detail_service_dialog_0".equals(tag)) {
          return new ItemDetailServiceDialogBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_service_dialog is invalid. Received: ", tag);
        return null;
      }
      // Code 94. Code 95 adds "_detail" and uses a differently named class.
      case  LAYOUT_ITEMDETAILSHIPFROM: {
        if ("layout/item_detail_ship_from_0".equals(tag)) {
          return new ItemDetailShipFromBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_ship_from is invalid. Received: ", tag);
        return null;
      }
      // Code 95. item_detail_ship_from_detail is bound by ItemWeightShipBinding.
      case  LAYOUT_ITEMDETAILSHIPFROMDETAIL: {
        if ("layout/item_detail_ship_from_detail_0".equals(tag)) {
          return new ItemWeightShipBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_ship_from_detail is invalid. Received: ", tag);
        return null;
      }
      // Code 96. The "_2" in the layout name becomes "2" in the class and "header_2_0" in the tag.
      case  LAYOUT_ITEMDETAILSHOPHEADER2: {
        if ("layout/item_detail_shop_header_2_0".equals(tag)) {
          return new ItemDetailShopHeader2Binding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_shop_header_2 is invalid. Received: ", tag);
        return null;
      }
      // Code 97. Class and layout names match apart from case.
      case  LAYOUT_ITEMDETAILSHOPLEVELGUIDE: {
        if ("layout/item_detail_shop_level_guide_0".equals(tag)) {
          return new ItemDetailShopLevelGuideBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_shop_level_guide is invalid. Received: ", tag);
        return null;
      }
      // Code 98. item_detail_shop_recommend is bound by ShopRecommendBinding2; code 14 binds the
      // cell version with ItemPriceBindingImpl.
      case  LAYOUT_ITEMDETAILSHOPRECOMMEND: {
        if ("layout/item_detail_shop_recommend_0".equals(tag)) {
          return new ShopRecommendBinding2(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_shop_recommend is invalid. Received: ", tag);
        return null;
      }
      // Code 99. Class and layout names match apart from case.
      case  LAYOUT_ITEMDETAILSHOPTITLE: {
        if ("layout/item_detail_shop_title_0".equals(tag)) {
          return new ItemDetailShopTitleBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_shop_title is invalid. Received: ", tag);
        return null;
      }
      // Code 100, the last code here: (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMDETAILSIZECHART: {
        if ("layout/item_detail_size_chart_0".equals(tag)) {
          return new ItemDetailSizeChartBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_size_chart is invalid. Received: ", tag);
        return null;
      }
    }
    // A code outside 51 to 100 gets no binding and no invalidTag report.
    return null;
  }

  /**
   * Handles codes 101 to 150, which getDataBinder sends here when (code - 1) / 50 = 2. Only the
   * exact "layout/<name>_0" string builds a binding. Any other tag, including a null one from a
   * direct call, goes to BindingChecks.invalidTag and gives null, and a code outside the range
   * gives null without a report.
   */
  public final ViewDataBinding createBindingsForIds101To150(DataBindingComponent component, View view,
      int code, Object tag) {
    switch(code) {
      // Code 101, the first case in this method, since (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMDETAILSNAPIMGTHUMB: {
        if ("layout/item_detail_snap_img_thumb_0".equals(tag)) {
          return new ItemDetailSnapImgThumbBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_snap_img_thumb is invalid. Received: ", tag);
        return null;
      }
      // Code 102. Class and layout names match apart from case.
      case  LAYOUT_ITEMDETAILSPECYEP: {
        if ("layout/item_detail_spec_yep_0".equals(tag)) {
          return new ItemDetailSpecYepBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_spec_yep is invalid. Received: ", tag);
        return null;
      }
      // Code 103. item_detail_title_desc is bound by ItemDetailBinding2; the three variants at
      // codes 104 to 106 each use a different class.
      case  LAYOUT_ITEMDETAILTITLEDESC: {
        if ("layout/item_detail_title_desc_0".equals(tag)) {
          return new ItemDetailBinding2(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_title_desc is invalid. Received: ", tag);
        return null;
      }
      // Code 104. An Impl class is built here, and the "dealar" spelling is kept in both the class
      // and the tag.
      case  LAYOUT_ITEMDETAILTITLEDESCDEALAR: {
        if ("layout/item_detail_title_desc_dealar_0".equals(tag)) {
          return new ItemDetailTitleDescDealarBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_title_desc_dealar is invalid. Received: ", tag);
        return null;
      }
      // Code 105. item_detail_title_desc_old is bound by ItemDetailInfoBinding.
      case  LAYOUT_ITEMDETAILTITLEDESCOLD: {
        if ("layout/item_detail_title_desc_old_0".equals(tag)) {
          return new ItemDetailInfoBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_title_desc_old is invalid. Received: ", tag);
        return null;
      }
      // Code 106. Class and layout names match apart from case.
      case  LAYOUT_ITEMDETAILTITLEDESCYEP: {
        if ("layout/item_detail_title_desc_yep_0".equals(tag)) {
          return new ItemDetailTitleDescYepBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_detail_title_desc_yep is invalid. Received: ", tag);
        return null;
      }
      // Code 107. item_dialog_mul_freight is bound by ShipDetailV2BindingImpl.
      case  LAYOUT_ITEMDIALOGMULFREIGHT: {
        if ("layout/item_dialog_mul_freight_0".equals(tag)) {
          return new ShipDetailV2BindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_dialog_mul_freight is invalid. Received: ", tag);
        return null;
      }
      // Code 108, reached through (108 - 1) / 50 = 2.
      case  LAYOUT_ITEMEXTERNALDETAILREVIEW: {
        if ("layout/item_external_detail_review_0".equals(tag)) {
          return new ItemExternalDetailReviewBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_external_detail_review is invalid. Received: ", tag);
        return null;
      }
      // Code 109. Class and layout names match apart from case.
      case  LAYOUT_ITEMEXTERNALDETAILSHOPHEADER: {
        if ("layout/item_external_detail_shop_header_0".equals(tag)) {
          return new ItemExternalDetailShopHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_external_detail_shop_header is invalid. Received: ", tag);
        return null;
      }
      // Code 110. item_external_review_cell is bound by CommentDetailBinding.
      case  LAYOUT_ITEMEXTERNALREVIEWCELL: {
        if ("layout/item_external_review_cell_0".equals(tag)) {
          return new CommentDetailBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_external_review_cell is invalid. Received: ", tag);
        return null;
      }
      // Code 111. Class and layout names match apart from case.
      case  LAYOUT_ITEMFRAGMENTORIGINGOODSGALLERY: {
        if ("layout/item_fragment_origin_goods_gallery_0".equals(tag)) {
          return new ItemFragmentOriginGoodsGalleryBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_fragment_origin_goods_gallery is invalid. Received: ", tag);
        return null;
      }
      // Code 112. item_freight_detail_item is bound by PromiseLogisticsBindingImpl.
      case  LAYOUT_ITEMFREIGHTDETAILITEM: {
        if ("layout/item_freight_detail_item_0".equals(tag)) {
          return new PromiseLogisticsBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_freight_detail_item is invalid. Received: ", tag);
        return null;
      }
      // Code 113. Class and layout names match apart from case.
      case  LAYOUT_ITEMIMAGEHEADERSPACE: {
        if ("layout/item_image_header_space_0".equals(tag)) {
          return new ItemImageHeaderSpaceBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_image_header_space is invalid. Received: ", tag);
        return null;
      }
      // Code 114. Code 115 extends this name with "_text_block" and has its own tag.
      case  LAYOUT_ITEMINSPIREDDETAILCONTENT: {
        if ("layout/item_inspired_detail_content_0".equals(tag)) {
          return new ItemInspiredDetailContentBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_inspired_detail_content is invalid. Received: ", tag);
        return null;
      }
      // Code 115. A tag for code 114 arriving here fails the exact match.
      case  LAYOUT_ITEMINSPIREDDETAILCONTENTTEXTBLOCK: {
        if ("layout/item_inspired_detail_content_text_block_0".equals(tag)) {
          return new ItemInspiredDetailContentTextBlockBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_inspired_detail_content_text_block is invalid. Received: ", tag);
        return null;
      }
      // Code 116, reached through (116 - 1) / 50 = 2.
      case  LAYOUT_ITEMINSPIREDDETAILIMAGEHEADER: {
        if ("layout/item_inspired_detail_image_header_0".equals(tag)) {
          return new ItemInspiredDetailImageHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_inspired_detail_image_header is invalid. Received: ", tag);
        return null;
      }
      // Code 117. Class and layout names match apart from case.
      case  LAYOUT_ITEMINSPIREDFINDPRODUCTS: {
        if ("layout/item_inspired_find_products_0".equals(tag)) {
          return new ItemInspiredFindProductsBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_inspired_find_products is invalid. Received: ", tag);
        return null;
      }
      // Code 118. An Impl class is built here.
      case  LAYOUT_ITEMINSPIREDPRODUCTSEMPTY: {
        if ("layout/item_inspired_products_empty_0".equals(tag)) {
          return new ItemInspiredProductsEmptyBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_inspired_products_empty is invalid. Received: ", tag);
        return null;
      }
      // Code 119. Class and layout names match apart from case.
      case  LAYOUT_ITEMINSPIREDPRODUCTSHEADER: {
        if ("layout/item_inspired_products_header_0".equals(tag)) {
          return new ItemInspiredProductsHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_inspired_products_header is invalid. Received: ", tag);
        return null;
      }
      // Code 120, the first of the item_item_detail codes 120 to 132.
      case  LAYOUT_ITEMITEMDETAILBOTTOMBACK: {
        if ("layout/item_item_detail_bottom_back_0".equals(tag)) {
          return new ItemItemDetailBottomBackBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_bottom_back is invalid. Received: ", tag);
        return null;
      }
      // Code 121. Class and layout names match apart from case.
      case  LAYOUT_ITEMITEMDETAILCUSTOMERSHOW: {
        if ("layout/item_item_detail_customer_show_0".equals(tag)) {
          return new ItemItemDetailCustomerShowBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_customer_show is invalid. Received: ", tag);
        return null;
      }
      // Code 122. Codes 123 to 125 extend this name, and each suffix needs its own case.
      case  LAYOUT_ITEMITEMDETAILDETAIL: {
        if ("layout/item_item_detail_detail_0".equals(tag)) {
          return new ItemItemDetailDetailBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_detail is invalid. Received: ", tag);
        return null;
      }
      // Code 123, reached through (123 - 1) / 50 = 2.
      case  LAYOUT_ITEMITEMDETAILDETAILFAQ: {
        if ("layout/item_item_detail_detail_faq_0".equals(tag)) {
          return new ItemItemDetailDetailFaqBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_detail_faq is invalid. Received: ", tag);
        return null;
      }
      // Code 124. Class and layout names match apart from case.
      case  LAYOUT_ITEMITEMDETAILDETAILHEADER: {
        if ("layout/item_item_detail_detail_header_0".equals(tag)) {
          return new ItemItemDetailDetailHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_detail_header is invalid. Received: ", tag);
        return null;
      }
      // Code 125. Class and layout names match apart from case.
      case  LAYOUT_ITEMITEMDETAILDETAILIMG: {
        if ("layout/item_item_detail_detail_img_0".equals(tag)) {
          return new ItemItemDetailDetailImgBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_detail_img is invalid. Received: ", tag);
        return null;
      }
      // Code 126. It sorts after the detail_* codes because "header" comes after "detail".
      case  LAYOUT_ITEMITEMDETAILHEADER: {
        if ("layout/item_item_detail_header_0".equals(tag)) {
          return new ItemItemDetailHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_header is invalid. Received: ", tag);
        return null;
      }
      // Code 127. Code 128 adds "_view_more" and uses a differently named class.
      case  LAYOUT_ITEMITEMDETAILITEMBUYERSHOW: {
        if ("layout/item_item_detail_item_buyer_show_0".equals(tag)) {
          return new ItemItemDetailItemBuyerShowBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_item_buyer_show is invalid. Received: ", tag);
        return null;
      }
      // Code 128. item_item_detail_item_buyer_show_view_more is bound by ItemDetailBindingImpl.
      case  LAYOUT_ITEMITEMDETAILITEMBUYERSHOWVIEWMORE: {
        if ("layout/item_item_detail_item_buyer_show_view_more_0".equals(tag)) {
          return new ItemDetailBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_item_buyer_show_view_more is invalid. Received: ", tag);
        return null;
      }
      // Code 129. item_item_detail_overview is bound by ItemDetailBindingImpl2.
      case  LAYOUT_ITEMITEMDETAILOVERVIEW: {
        if ("layout/item_item_detail_overview_0".equals(tag)) {
          return new ItemDetailBindingImpl2(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_overview is invalid. Received: ", tag);
        return null;
      }
      // Code 130. Unlike code 129, this class keeps the layout's name.
      case  LAYOUT_ITEMITEMDETAILOVERVIEWSIZECHART: {
        if ("layout/item_item_detail_overview_size_chart_0".equals(tag)) {
          return new ItemItemDetailOverviewSizeChartBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_overview_size_chart is invalid. Received: ", tag);
        return null;
      }
      // Code 131, reached through (131 - 1) / 50 = 2.
      case  LAYOUT_ITEMITEMDETAILRECOMMENDHEADER: {
        if ("layout/item_item_detail_recommend_header_0".equals(tag)) {
          return new ItemItemDetailRecommendHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_recommend_header is invalid. Received: ", tag);
        return null;
      }
      // Code 132, the last item_item_detail code.
      case  LAYOUT_ITEMITEMDETAILVIDEO: {
        if ("layout/item_item_detail_video_0".equals(tag)) {
          return new ItemItemDetailVideoBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_detail_video is invalid. Received: ", tag);
        return null;
      }
      // Code 133. It follows code 132 because "item_item_i" sorts after "item_item_d".
      case  LAYOUT_ITEMITEMIMAGEDETAIL: {
        if ("layout/item_item_image_detail_0".equals(tag)) {
          return new ItemItemImageDetailBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_item_image_detail is invalid. Received: ", tag);
        return null;
      }
      // Code 134, the first of the item_layout codes 134 to 136.
      case  LAYOUT_ITEMLAYOUTFREIGHTTYPEPRICE: {
        if ("layout/item_layout_freight_type_price_0".equals(tag)) {
          return new ItemLayoutFreightTypePriceBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_layout_freight_type_price is invalid. Received: ", tag);
        return null;
      }
      // Code 135. Class and layout names match apart from case.
      case  LAYOUT_ITEMLAYOUTREVIEWLEVEL: {
        if ("layout/item_layout_review_level_0".equals(tag)) {
          return new ItemLayoutReviewLevelBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_layout_review_level is invalid. Received: ", tag);
        return null;
      }
      // Code 136. Class and layout names match apart from case.
      case  LAYOUT_ITEMLAYOUTSHOPRANK: {
        if ("layout/item_layout_shop_rank_0".equals(tag)) {
          return new ItemLayoutShopRankBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_layout_shop_rank is invalid. Received: ", tag);
        return null;
      }
      // Code 137, reached through (137 - 1) / 50 = 2.
      case  LAYOUT_ITEMMOREINSPIRATIONHEADER: {
        if ("layout/item_more_inspiration_header_0".equals(tag)) {
          return new ItemMoreInspirationHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_more_inspiration_header is invalid. Received: ", tag);
        return null;
      }
      // Code 138. The live photo layout at code 139 has its own tag and class.
      case  LAYOUT_ITEMNOTEHEADERIMG: {
        if ("layout/item_note_header_img_0".equals(tag)) {
          return new ItemNoteHeaderImgBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_note_header_img is invalid. Received: ", tag);
        return null;
      }
      // Code 139. Class and layout names match apart from case.
      case  LAYOUT_ITEMNOTEHEADERLIVEPHOTO: {
        if ("layout/item_note_header_live_photo_0".equals(tag)) {
          return new ItemNoteHeaderLivePhotoBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_note_header_live_photo is invalid. Received: ", tag);
        return null;
      }
      // Code 140, the first of the outside goods codes 140 to 142; code 55 is the fragment for
      // these.
      case  LAYOUT_ITEMOUTSIDEGOODSHEADER: {
        if ("layout/item_outside_goods_header_0".equals(tag)) {
          return new ItemOutsideGoodsHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_outside_goods_header is invalid. Received: ", tag);
        return null;
      }
      // Code 141. Class and layout names match apart from case.
      case  LAYOUT_ITEMOUTSIDEGOODSIMG: {
        if ("layout/item_outside_goods_img_0".equals(tag)) {
          return new ItemOutsideGoodsImgBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_outside_goods_img is invalid. Received: ", tag);
        return null;
      }
      // Code 142. Class and layout names match apart from case.
      case  LAYOUT_ITEMOUTSIDEGOODSOVERVIEW: {
        if ("layout/item_outside_goods_overview_0".equals(tag)) {
          return new ItemOutsideGoodsOverviewBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_outside_goods_overview is invalid. Received: ", tag);
        return null;
      }
      // Code 143, reached through (143 - 1) / 50 = 2.
      case  LAYOUT_ITEMPROMOTIONTITLE: {
        if ("layout/item_promotion_title_0".equals(tag)) {
          return new ItemPromotionTitleBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_promotion_title is invalid. Received: ", tag);
        return null;
      }
      // Code 144. Class and layout names match apart from case.
      case  LAYOUT_ITEMSEARCHTOPICRESULT: {
        if ("layout/item_search_topic_result_0".equals(tag)) {
          return new ItemSearchTopicResultBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_search_topic_result is invalid. Received: ", tag);
        return null;
      }
      // Code 145. It sorts before the shop codes because "ship" comes before "shop".
      case  LAYOUT_ITEMSHIPSECTION: {
        if ("layout/item_ship_section_0".equals(tag)) {
          return new ItemShipSectionBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_ship_section is invalid. Received: ", tag);
        return null;
      }
      // Code 146. Class and layout names match apart from case.
      case  LAYOUT_ITEMSHOPCOMMENTALLREVIEWSTAG: {
        if ("layout/item_shop_comment_all_reviews_tag_0".equals(tag)) {
          return new ItemShopCommentAllReviewsTagBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_shop_comment_all_reviews_tag is invalid. Received: ", tag);
        return null;
      }
      // Code 147. The "detai" spelling, as at code 6, must be repeated exactly in the tag.
      case  LAYOUT_ITEMSHOPDETAIINFO: {
        if ("layout/item_shop_detai_info_0".equals(tag)) {
          return new ItemShopDetaiInfoBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_shop_detai_info is invalid. Received: ", tag);
        return null;
      }
      // Code 148. item_shop_reviews_comment is bound by CommentItemBinding2.
      case  LAYOUT_ITEMSHOPREVIEWSCOMMENT: {
        if ("layout/item_shop_reviews_comment_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        BindingChecks.invalidTag("The tag for item_shop_reviews_comment is invalid. Received: ", tag);
        return null;
      }
      // Code 149, reached through (149 - 1) / 50 = 2.
      case  LAYOUT_ITEMSHOPREVIEWSNOTICE: {
        if ("layout/item_shop_reviews_notice_0".equals(tag)) {
          return new ItemShopReviewsNoticeBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_shop_reviews_notice is invalid. Received: ", tag);
        return null;
      }
      // Code 150, the last code here: (150 - 1) / 50 = 2. Codes 151 and 152 extend this name and
      // are handled in the next method.
      case  LAYOUT_ITEMSKUVALUE: {
        if ("layout/item_sku_value_0".equals(tag)) {
          return new ItemSkuValueBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_sku_value is invalid. Received: ", tag);
        return null;
      }
    }
    // A code outside 101 to 150 gets no binding and no report.
    return null;
  }

  /**
   * Handles codes 151 to 198. Code 198 lands here as well because (198 - 1) / 50 = 3, so its case
   * sits at the end of this method. Any code added later must be placed in the method that its own
   * (code - 1) / 50 selects, or getDataBinder never reaches it.
   */
  public final ViewDataBinding createBindingsForIds151To197(DataBindingComponent component, View view,
      int code, Object tag) {
    switch(code) {
      // Code 151, the first case in this method, since (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMSKUVALUEBIGIMG: {
        if ("layout/item_sku_value_big_img_0".equals(tag)) {
          return new ItemSkuValueBigImgBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_sku_value_big_img is invalid. Received: ", tag);
        return null;
      }
      // Code 152. item_sku_value_text is bound by SkuTagBinding.
      case  LAYOUT_ITEMSKUVALUETEXT: {
        if ("layout/item_sku_value_text_0".equals(tag)) {
          return new SkuTagBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_sku_value_text is invalid. Received: ", tag);
        return null;
      }
      // Code 153. Class and layout names match apart from case.
      case  LAYOUT_ITEMTAGPERCENT: {
        if ("layout/item_tag_percent_0".equals(tag)) {
          return new ItemTagPercentBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_tag_percent is invalid. Received: ", tag);
        return null;
      }
      // Code 154. The layout name has "tex", and both the tag and the class keep it.
      case  LAYOUT_ITEMTEXTEMPLATEPREVIEW: {
        if ("layout/item_tex_template_preview_0".equals(tag)) {
          return new ItemTexTemplatePreviewBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_tex_template_preview is invalid. Received: ", tag);
        return null;
      }
      // Code 155, the first of the layout_* codes 155 to 161.
      case  LAYOUT_LAYOUTCOVEREDFDPLAYER: {
        if ("layout/layout_covered_fd_player_0".equals(tag)) {
          return new LayoutCoveredFdPlayerBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for layout_covered_fd_player is invalid. Received: ", tag);
        return null;
      }
      // Code 156. Class and layout names match apart from case.
      case  LAYOUT_LAYOUTFDFULLSCREENPLAYERVIEW: {
        if ("layout/layout_fd_full_screen_player_view_0".equals(tag)) {
          return new LayoutFdFullScreenPlayerViewBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for layout_fd_full_screen_player_view is invalid. Received: ", tag);
        return null;
      }
      // Code 157, reached through (157 - 1) / 50 = 3.
      case  LAYOUT_LAYOUTITEMCOMMONDIMEN: {
        if ("layout/layout_item_common_dimen_0".equals(tag)) {
          return new LayoutItemCommonDimenBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for layout_item_common_dimen is invalid. Received: ", tag);
        return null;
      }
      // Code 158. Class and layout names match apart from case.
      case  LAYOUT_LAYOUTNEWSHOPHEADER: {
        if ("layout/layout_new_shop_header_0".equals(tag)) {
          return new LayoutNewShopHeaderBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for layout_new_shop_header is invalid. Received: ", tag);
        return null;
      }
      // Code 159. layout_quality_item is bound by QualityItemBindingImpl, without the "layout"
      // prefix.
      case  LAYOUT_LAYOUTQUALITYITEM: {
        if ("layout/layout_quality_item_0".equals(tag)) {
          return new QualityItemBindingImpl(component, view);
        }
        BindingChecks.invalidTag("The tag for layout_quality_item is invalid. Received: ", tag);
        return null;
      }
      // Code 160. Code 99 is a different shop title layout with its own class.
      case  LAYOUT_LAYOUTSHOPTITLE: {
        if ("layout/layout_shop_title_0".equals(tag)) {
          return new LayoutShopTitleBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for layout_shop_title is invalid. Received: ", tag);
        return null;
      }
      // Code 161. layout_similar_recommend_dialog is bound by ItemDialogBinding.
      case  LAYOUT_LAYOUTSIMILARRECOMMENDDIALOG: {
        if ("layout/layout_similar_recommend_dialog_0".equals(tag)) {
          return new ItemDialogBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for layout_similar_recommend_dialog is invalid. Received: ", tag);
        return null;
      }
      // Code 162. Code 163 extends this name and has a separate tag.
      case  LAYOUT_MOREINSPIREDDIALOG: {
        if ("layout/more_inspired_dialog_0".equals(tag)) {
          return new MoreInspiredDialogBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for more_inspired_dialog is invalid. Received: ", tag);
        return null;
      }
      // Code 163, reached through (163 - 1) / 50 = 3.
      case  LAYOUT_MOREINSPIREDPRODUCTSDIALOGITEM: {
        if ("layout/more_inspired_products_dialog_item_0".equals(tag)) {
          return new MoreInspiredProductsDialogItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for more_inspired_products_dialog_item is invalid. Received: ", tag);
        return null;
      }
      // Code 164. It sorts before code 165 because "link_" comes before "links".
      case  LAYOUT_NOTEADDLINKSAVEDLISTITEM: {
        if ("layout/note_add_link_saved_list_item_0".equals(tag)) {
          return new NoteAddLinkSavedListItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_add_link_saved_list_item is invalid. Received: ", tag);
        return null;
      }
      // Code 165. Class and layout names match apart from case.
      case  LAYOUT_NOTEADDLINKSFROMSAVEDLIST: {
        if ("layout/note_add_links_from_saved_list_0".equals(tag)) {
          return new NoteAddLinksFromSavedListBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_add_links_from_saved_list is invalid. Received: ", tag);
        return null;
      }
      // Code 166. Class and layout names match apart from case.
      case  LAYOUT_NOTEADDPRODUCTLINKDIALOG: {
        if ("layout/note_add_product_link_dialog_0".equals(tag)) {
          return new NoteAddProductLinkDialogBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_add_product_link_dialog is invalid. Received: ", tag);
        return null;
      }
      // Code 167. Class and layout names match apart from case.
      case  LAYOUT_NOTEBOTTOMBARITEM: {
        if ("layout/note_bottom_bar_item_0".equals(tag)) {
          return new NoteBottomBarItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_bottom_bar_item is invalid. Received: ", tag);
        return null;
      }
      // Code 168. note_comment_list_bottom_dialog is bound by CommentListBinding.
      case  LAYOUT_NOTECOMMENTLISTBOTTOMDIALOG: {
        if ("layout/note_comment_list_bottom_dialog_0".equals(tag)) {
          return new CommentListBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_comment_list_bottom_dialog is invalid. Received: ", tag);
        return null;
      }
      // Code 169, reached through (169 - 1) / 50 = 3.
      case  LAYOUT_NOTECOMMENTLISTITEM: {
        if ("layout/note_comment_list_item_0".equals(tag)) {
          return new NoteCommentListItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_comment_list_item is invalid. Received: ", tag);
        return null;
      }
      // Code 170. Class and layout names match apart from case.
      case  LAYOUT_NOTECOMMENTLISTTITLE: {
        if ("layout/note_comment_list_title_0".equals(tag)) {
          return new NoteCommentListTitleBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_comment_list_title is invalid. Received: ", tag);
        return null;
      }
      // Code 171. note_comment_menu_dialog is bound by ItemActionMenuBinding.
      case  LAYOUT_NOTECOMMENTMENUDIALOG: {
        if ("layout/note_comment_menu_dialog_0".equals(tag)) {
          return new ItemActionMenuBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_comment_menu_dialog is invalid. Received: ", tag);
        return null;
      }
      // Code 172. Class and layout names match apart from case.
      case  LAYOUT_NOTECOMMENTMOREREPLY: {
        if ("layout/note_comment_more_reply_0".equals(tag)) {
          return new NoteCommentMoreReplyBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_comment_more_reply is invalid. Received: ", tag);
        return null;
      }
      // Code 173. Class and layout names match apart from case.
      case  LAYOUT_NOTEDETAILNOCOMMENT: {
        if ("layout/note_detail_no_comment_0".equals(tag)) {
          return new NoteDetailNoCommentBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_detail_no_comment is invalid. Received: ", tag);
        return null;
      }
      // Code 174. Code 175 shares the "note_more" prefix, and each tag is matched exactly.
      case  LAYOUT_NOTEMORECOMMENTS: {
        if ("layout/note_more_comments_0".equals(tag)) {
          return new NoteMoreCommentsBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_more_comments is invalid. Received: ", tag);
        return null;
      }
      // Code 175, reached through (175 - 1) / 50 = 3.
      case  LAYOUT_NOTEMOREDIVIDER: {
        if ("layout/note_more_divider_0".equals(tag)) {
          return new NoteMoreDividerBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_more_divider is invalid. Received: ", tag);
        return null;
      }
      // Code 176. It sorts before code 177 because "hide" comes before "item".
      case  LAYOUT_NOTEPLACELISTHIDELOCATION: {
        if ("layout/note_place_list_hide_location_0".equals(tag)) {
          return new NotePlaceListHideLocationBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_place_list_hide_location is invalid. Received: ", tag);
        return null;
      }
      // Code 177. Class and layout names match apart from case.
      case  LAYOUT_NOTEPLACELISTITEM: {
        if ("layout/note_place_list_item_0".equals(tag)) {
          return new NotePlaceListItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_place_list_item is invalid. Received: ", tag);
        return null;
      }
      // Code 178. Code 179 adds "only_link" and has its own class.
      case  LAYOUT_NOTEPRODUCTSCARDITEM: {
        if ("layout/note_products_card_item_0".equals(tag)) {
          return new NoteProductsCardItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_products_card_item is invalid. Received: ", tag);
        return null;
      }
      // Code 179. Class and layout names match apart from case.
      case  LAYOUT_NOTEPRODUCTSCARDONLYLINKITEM: {
        if ("layout/note_products_card_only_link_item_0".equals(tag)) {
          return new NoteProductsCardOnlyLinkItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_products_card_only_link_item is invalid. Received: ", tag);
        return null;
      }
      // Code 180. Class and layout names match apart from case.
      case  LAYOUT_NOTESEARCHINGMASK: {
        if ("layout/note_searching_mask_0".equals(tag)) {
          return new NoteSearchingMaskBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_searching_mask is invalid. Received: ", tag);
        return null;
      }
      // Code 181, reached through (181 - 1) / 50 = 3.
      case  LAYOUT_NOTESELECTLOCATIONDIALOG: {
        if ("layout/note_select_location_dialog_0".equals(tag)) {
          return new NoteSelectLocationDialogBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_select_location_dialog is invalid. Received: ", tag);
        return null;
      }
      // Code 182, the last note_* code.
      case  LAYOUT_NOTEWALLTITLE: {
        if ("layout/note_wall_title_0".equals(tag)) {
          return new NoteWallTitleBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for note_wall_title is invalid. Received: ", tag);
        return null;
      }
      // Code 183. Class and layout names match apart from case.
      case  LAYOUT_PSACTIVITYSELECTVIDEOFRAME: {
        if ("layout/ps_activity_select_video_frame_0".equals(tag)) {
          return new PsActivitySelectVideoFrameBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for ps_activity_select_video_frame is invalid. Received: ", tag);
        return null;
      }
      // Code 184. Class and layout names match apart from case.
      case  LAYOUT_PSFRAGMENTPOSTNOTE: {
        if ("layout/ps_fragment_post_note_0".equals(tag)) {
          return new PsFragmentPostNoteBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for ps_fragment_post_note is invalid. Received: ", tag);
        return null;
      }
      // Code 185, the first of the shop_* codes 185 to 193.
      case  LAYOUT_SHOPCATEGORYCHILDITEM: {
        if ("layout/shop_category_child_item_0".equals(tag)) {
          return new ShopCategoryChildItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_category_child_item is invalid. Received: ", tag);
        return null;
      }
      // Code 186. Class and layout names match apart from case.
      case  LAYOUT_SHOPCATEGORYEMPTY: {
        if ("layout/shop_category_empty_0".equals(tag)) {
          return new ShopCategoryEmptyBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_category_empty is invalid. Received: ", tag);
        return null;
      }
      // Code 187, reached through (187 - 1) / 50 = 3.
      case  LAYOUT_SHOPCATEGORYPARENTITEM: {
        if ("layout/shop_category_parent_item_0".equals(tag)) {
          return new ShopCategoryParentItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_category_parent_item is invalid. Received: ", tag);
        return null;
      }
      // Code 188. Class and layout names match apart from case.
      case  LAYOUT_SHOPCONTACTINFOITEM: {
        if ("layout/shop_contact_info_item_0".equals(tag)) {
          return new ShopContactInfoItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_contact_info_item is invalid. Received: ", tag);
        return null;
      }
      // Code 189. Class and layout names match apart from case.
      case  LAYOUT_SHOPDETAILSORTITEM: {
        if ("layout/shop_detail_sort_item_0".equals(tag)) {
          return new ShopDetailSortItemBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_detail_sort_item is invalid. Received: ", tag);
        return null;
      }
      // Code 190. Class and layout names match apart from case.
      case  LAYOUT_SHOPFRAGMENTALL: {
        if ("layout/shop_fragment_all_0".equals(tag)) {
          return new ShopFragmentAllBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_fragment_all is invalid. Received: ", tag);
        return null;
      }
      // Code 191. Class and layout names match apart from case.
      case  LAYOUT_SHOPFRAGMENTCATEGORY: {
        if ("layout/shop_fragment_category_0".equals(tag)) {
          return new ShopFragmentCategoryBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_fragment_category is invalid. Received: ", tag);
        return null;
      }
      // Code 192. shop_layout_desc is bound by ItemShopInfoBinding.
      case  LAYOUT_SHOPLAYOUTDESC: {
        if ("layout/shop_layout_desc_0".equals(tag)) {
          return new ItemShopInfoBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_layout_desc is invalid. Received: ", tag);
        return null;
      }
      // Code 193. Unlike code 192, this class keeps the layout's name.
      case  LAYOUT_SHOPLAYOUTDETAILDESC: {
        if ("layout/shop_layout_detail_desc_0".equals(tag)) {
          return new ShopLayoutDetailDescBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for shop_layout_detail_desc is invalid. Received: ", tag);
        return null;
      }
      // Code 194. Class and layout names match apart from case.
      case  LAYOUT_SKUDIALOGHEADERBIG: {
        if ("layout/sku_dialog_header_big_0".equals(tag)) {
          return new SkuDialogHeaderBigBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for sku_dialog_header_big is invalid. Received: ", tag);
        return null;
      }
      // Code 195. sku_dialog_header_thumb is bound by SkuDialogBinding; compare
      // SkuDialogBindingImpl at code 19.
      case  LAYOUT_SKUDIALOGHEADERTHUMB: {
        if ("layout/sku_dialog_header_thumb_0".equals(tag)) {
          return new SkuDialogBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for sku_dialog_header_thumb is invalid. Received: ", tag);
        return null;
      }
      // Code 196. view_collect_added_float is bound by CheckMessageBinding.
      case  LAYOUT_VIEWCOLLECTADDEDFLOAT: {
        if ("layout/view_collect_added_float_0".equals(tag)) {
          return new CheckMessageBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for view_collect_added_float is invalid. Received: ", tag);
        return null;
      }
      // Code 197, the last code in the alphabetical run. view_collect_saved_float is bound by
      // ItemDetailViewBinding.
      case  LAYOUT_VIEWCOLLECTSAVEDFLOAT: {
        if ("layout/view_collect_saved_float_0".equals(tag)) {
          return new ItemDetailViewBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for view_collect_saved_float is invalid. Received: ", tag);
        return null;
      }
      // Code 198. It reaches this method because (198 - 1) / 50 = 3, even though the method's name
      // stops at 197.
      case  LAYOUT_ITEMORIGINWEBACTIVITY: {
        if ("layout/item_origin_web_activity_0".equals(tag)) {
          return new ItemOriginWebActivityBinding(component, view);
        }
        BindingChecks.invalidTag("The tag for item_origin_web_activity is invalid. Received: ", tag);
        return null;
      }
    }
    // Codes 199 and 200 would also give index 3 and would end here with null, since no case
    // matches them.
    return null;
  }

  /**
   * Reverse table used by getLayoutId, from a root tag string to a layout resource id. Its keys
   * are the same strings that the range methods compare tags against, so a layout's entry here and
   * the literal in its case must be changed together.
   */
  public static class LayoutNames {
    /**
     * 197 is the initial capacity; the map holds 198 entries and grows as needed. If a key were
     * put twice, only the last id would be kept.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(197);

    static  {
      // Runs when LayoutNames is first initialised, which at the latest is the first time
      // getLayoutId reads idsByName.
      idsByName.put("layout/activity_arrival_reminder_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_arrival_reminder);
      idsByName.put("layout/activity_create_post_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_create_post);
      idsByName.put("layout/activity_create_text_post_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_create_text_post);
      idsByName.put("layout/activity_new_shop_detail_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_new_shop_detail);
      idsByName.put("layout/activity_note_cate_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_note_cate);
      idsByName.put("layout/activity_shop_detai_yep_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_shop_detai_yep);
      idsByName.put("layout/activity_size_chart_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_size_chart);
      idsByName.put("layout/activity_text_post_preview_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.activity_text_post_preview);
      idsByName.put("layout/cell_comment_tag_with_icon_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_comment_tag_with_icon);
      idsByName.put("layout/cell_comment_user_info_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_comment_user_info);
      idsByName.put("layout/cell_comment_vote_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_comment_vote);
      idsByName.put("layout/cell_detail_guarantee_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_guarantee);
      idsByName.put("layout/cell_detail_promotion_overview_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_promotion_overview);
      idsByName.put("layout/cell_detail_shop_recommend_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_shop_recommend);
      idsByName.put("layout/cell_detail_sku_thumb_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_sku_thumb);
      idsByName.put("layout/cell_detail_spec_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_spec);
      idsByName.put("layout/cell_detail_top_tab_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_detail_top_tab);
      idsByName.put("layout/cell_item_detail_faq_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_item_detail_faq);
      idsByName.put("layout/cell_item_detail_overview_sku_selector_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_item_detail_overview_sku_selector);
      idsByName.put("layout/cell_item_detail_overview_sku_selector_yep_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_item_detail_overview_sku_selector_yep);
      idsByName.put("layout/cell_item_detail_service_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.cell_item_detail_service);
      idsByName.put("layout/comment_bad_replay_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.comment_bad_replay);
      idsByName.put("layout/comment_big_img_fragment_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.comment_big_img_fragment);
      idsByName.put("layout/detail_price_cell_size_chart_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.detail_price_cell_size_chart);
      idsByName.put("layout/detail_ship_full_fill_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.detail_ship_full_fill);
      idsByName.put("layout/dialog_add_note_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_add_note);
      idsByName.put("layout/dialog_add_to_collection_content_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_add_to_collection_content);
      idsByName.put("layout/dialog_album_more_menu_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_album_more_menu);
      idsByName.put("layout/dialog_arrival_reminder_open_push_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_arrival_reminder_open_push);
      idsByName.put("layout/dialog_arrival_reminder_phone_edit_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_arrival_reminder_phone_edit);
      idsByName.put("layout/dialog_choose_video_cover_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_choose_video_cover);
      idsByName.put("layout/dialog_create_collection_content_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_create_collection_content);
      idsByName.put("layout/dialog_detail_act_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_act);
      idsByName.put("layout/dialog_detail_all_specs_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_all_specs);
      idsByName.put("layout/dialog_detail_coupon_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_coupon);
      idsByName.put("layout/dialog_detail_prime_price_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_prime_price);
      idsByName.put("layout/dialog_detail_return_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_detail_return);
      idsByName.put("layout/dialog_inspired_more_menu_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_inspired_more_menu);
      idsByName.put("layout/dialog_note_action_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_note_action);
      idsByName.put("layout/dialog_note_exit_editing_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_note_exit_editing);
      idsByName.put("layout/dialog_post_with_product_tips_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_post_with_product_tips);
      idsByName.put("layout/dialog_replace_cart_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_replace_cart_item);
      idsByName.put("layout/dialog_review_to_post_guide_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_review_to_post_guide);
      idsByName.put("layout/dialog_sec_kill_result_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_sec_kill_result);
      idsByName.put("layout/dialog_self_shop_dialog_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_self_shop_dialog);
      idsByName.put("layout/dialog_ship_detail_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_ship_detail);
      idsByName.put("layout/dialog_sku_update_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_sku_update);
      idsByName.put("layout/dialog_whats_app_tip_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.dialog_whats_app_tip);
      idsByName.put("layout/fragment_all_reviews_sheet_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_all_reviews_sheet);
      idsByName.put("layout/fragment_discover_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_discover);
      idsByName.put("layout/fragment_inspired_detail_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_inspired_detail);
      idsByName.put("layout/fragment_item_detail2_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_item_detail2);
      idsByName.put("layout/fragment_item_detail_yep_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_item_detail_yep);
      idsByName.put("layout/fragment_note_detail_loading_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_note_detail_loading);
      idsByName.put("layout/fragment_outside_goods_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_outside_goods);
      idsByName.put("layout/fragment_shop_comment_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_shop_comment);
      idsByName.put("layout/fragment_snap_image_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_snap_image);
      idsByName.put("layout/fragment_video_note_detail_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_video_note_detail);
      idsByName.put("layout/fragment_video_note_detail_player_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.fragment_video_note_detail_player);
      idsByName.put("layout/item_all_review_level_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_review_level);
      idsByName.put("layout/item_all_reviews_comment_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_reviews_comment);
      idsByName.put("layout/item_all_reviews_default_comment_fold_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_reviews_default_comment_fold);
      idsByName.put("layout/item_all_reviews_favorable_rate_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_reviews_favorable_rate);
      idsByName.put("layout/item_all_reviews_tag_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_all_reviews_tag);
      idsByName.put("layout/item_comment_list_photo_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_comment_list_photo);
      idsByName.put("layout/item_create_post_template_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_create_post_template);
      idsByName.put("layout/item_detail_activity_cat_sec_kill_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_cat_sec_kill);
      idsByName.put("layout/item_detail_activity_cd_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_cd);
      idsByName.put("layout/item_detail_activity_info1_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_info1);
      idsByName.put("layout/item_detail_activity_info2_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_info2);
      idsByName.put("layout/item_detail_activity_new_user_coupon_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_new_user_coupon);
      idsByName.put("layout/item_detail_activity_prime_price_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_prime_price);
      idsByName.put("layout/item_detail_activity_sec_kill_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_activity_sec_kill);
      idsByName.put("layout/item_detail_bottom_sheet_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_bottom_sheet);
      idsByName.put("layout/item_detail_coupon_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_coupon);
      idsByName.put("layout/item_detail_desc_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_desc);
      idsByName.put("layout/item_detail_fold_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_fold);
      idsByName.put("layout/item_detail_fold_old_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_fold_old);
      idsByName.put("layout/item_detail_image_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_image);
      idsByName.put("layout/item_detail_imgs_fold_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_imgs_fold);
      idsByName.put("layout/item_detail_imgs_fold_yep_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_imgs_fold_yep);
      idsByName.put("layout/item_detail_moq_dimen_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_moq_dimen);
      idsByName.put("layout/item_detail_over_view_ship_info_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_over_view_ship_info);
      idsByName.put("layout/item_detail_overview_group_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_overview_group_item);
      idsByName.put("layout/item_detail_overview_moq_dimen_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_overview_moq_dimen);
      idsByName.put("layout/item_detail_overview_sku_first_dimen_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_overview_sku_first_dimen);
      idsByName.put("layout/item_detail_overview_sku_second_dimen_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_overview_sku_second_dimen);
      idsByName.put("layout/item_detail_product_quality_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_product_quality);
      idsByName.put("layout/item_detail_promotion_desc_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_promotion_desc);
      idsByName.put("layout/item_detail_promotion_dialog_gift_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_promotion_dialog_gift);
      idsByName.put("layout/item_detail_return_dialog_sale_info_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_return_dialog_sale_info);
      idsByName.put("layout/item_detail_review_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_review);
      idsByName.put("layout/item_detail_service_dialog_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_service_dialog);
      idsByName.put("layout/item_detail_ship_from_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_ship_from);
      idsByName.put("layout/item_detail_ship_from_detail_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_ship_from_detail);
      idsByName.put("layout/item_detail_shop_header_2_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_shop_header_2);
      idsByName.put("layout/item_detail_shop_level_guide_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_shop_level_guide);
      idsByName.put("layout/item_detail_shop_recommend_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_shop_recommend);
      idsByName.put("layout/item_detail_shop_title_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_shop_title);
      idsByName.put("layout/item_detail_size_chart_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_size_chart);
      idsByName.put("layout/item_detail_snap_img_thumb_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_snap_img_thumb);
      idsByName.put("layout/item_detail_spec_yep_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_spec_yep);
      idsByName.put("layout/item_detail_title_desc_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_title_desc);
      idsByName.put("layout/item_detail_title_desc_dealar_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_title_desc_dealar);
      idsByName.put("layout/item_detail_title_desc_old_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_title_desc_old);
      idsByName.put("layout/item_detail_title_desc_yep_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_detail_title_desc_yep);
      idsByName.put("layout/item_dialog_mul_freight_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_dialog_mul_freight);
      idsByName.put("layout/item_external_detail_review_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_external_detail_review);
      idsByName.put("layout/item_external_detail_shop_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_external_detail_shop_header);
      idsByName.put("layout/item_external_review_cell_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_external_review_cell);
      idsByName.put("layout/item_fragment_origin_goods_gallery_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_fragment_origin_goods_gallery);
      idsByName.put("layout/item_freight_detail_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_freight_detail_item);
      idsByName.put("layout/item_image_header_space_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_image_header_space);
      idsByName.put("layout/item_inspired_detail_content_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_detail_content);
      idsByName.put("layout/item_inspired_detail_content_text_block_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_detail_content_text_block);
      idsByName.put("layout/item_inspired_detail_image_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_detail_image_header);
      idsByName.put("layout/item_inspired_find_products_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_find_products);
      idsByName.put("layout/item_inspired_products_empty_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_products_empty);
      idsByName.put("layout/item_inspired_products_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_inspired_products_header);
      idsByName.put("layout/item_item_detail_bottom_back_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_bottom_back);
      idsByName.put("layout/item_item_detail_customer_show_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_customer_show);
      idsByName.put("layout/item_item_detail_detail_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_detail);
      idsByName.put("layout/item_item_detail_detail_faq_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_detail_faq);
      idsByName.put("layout/item_item_detail_detail_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_detail_header);
      idsByName.put("layout/item_item_detail_detail_img_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_detail_img);
      idsByName.put("layout/item_item_detail_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_header);
      idsByName.put("layout/item_item_detail_item_buyer_show_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_item_buyer_show);
      idsByName.put("layout/item_item_detail_item_buyer_show_view_more_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_item_buyer_show_view_more);
      idsByName.put("layout/item_item_detail_overview_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_overview);
      idsByName.put("layout/item_item_detail_overview_size_chart_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_overview_size_chart);
      idsByName.put("layout/item_item_detail_recommend_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_recommend_header);
      idsByName.put("layout/item_item_detail_video_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_detail_video);
      idsByName.put("layout/item_item_image_detail_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_item_image_detail);
      idsByName.put("layout/item_layout_freight_type_price_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_layout_freight_type_price);
      idsByName.put("layout/item_layout_review_level_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_layout_review_level);
      idsByName.put("layout/item_layout_shop_rank_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_layout_shop_rank);
      idsByName.put("layout/item_more_inspiration_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_more_inspiration_header);
      idsByName.put("layout/item_note_header_img_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_note_header_img);
      idsByName.put("layout/item_note_header_live_photo_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_note_header_live_photo);
      idsByName.put("layout/item_outside_goods_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_outside_goods_header);
      idsByName.put("layout/item_outside_goods_img_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_outside_goods_img);
      idsByName.put("layout/item_outside_goods_overview_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_outside_goods_overview);
      idsByName.put("layout/item_promotion_title_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_promotion_title);
      idsByName.put("layout/item_search_topic_result_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_search_topic_result);
      idsByName.put("layout/item_ship_section_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_ship_section);
      idsByName.put("layout/item_shop_comment_all_reviews_tag_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_shop_comment_all_reviews_tag);
      idsByName.put("layout/item_shop_detai_info_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_shop_detai_info);
      idsByName.put("layout/item_shop_reviews_comment_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_shop_reviews_comment);
      idsByName.put("layout/item_shop_reviews_notice_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_shop_reviews_notice);
      idsByName.put("layout/item_sku_value_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_sku_value);
      idsByName.put("layout/item_sku_value_big_img_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_sku_value_big_img);
      idsByName.put("layout/item_sku_value_text_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_sku_value_text);
      idsByName.put("layout/item_tag_percent_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_tag_percent);
      idsByName.put("layout/item_tex_template_preview_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.item_tex_template_preview);
      idsByName.put("layout/layout_covered_fd_player_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_covered_fd_player);
      idsByName.put("layout/layout_fd_full_screen_player_view_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_fd_full_screen_player_view);
      idsByName.put("layout/layout_item_common_dimen_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_item_common_dimen);
      idsByName.put("layout/layout_new_shop_header_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_new_shop_header);
      idsByName.put("layout/layout_quality_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_quality_item);
      idsByName.put("layout/layout_shop_title_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_shop_title);
      idsByName.put("layout/layout_similar_recommend_dialog_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.layout_similar_recommend_dialog);
      idsByName.put("layout/more_inspired_dialog_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.more_inspired_dialog);
      idsByName.put("layout/more_inspired_products_dialog_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.more_inspired_products_dialog_item);
      idsByName.put("layout/note_add_link_saved_list_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_add_link_saved_list_item);
      idsByName.put("layout/note_add_links_from_saved_list_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_add_links_from_saved_list);
      idsByName.put("layout/note_add_product_link_dialog_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_add_product_link_dialog);
      idsByName.put("layout/note_bottom_bar_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_bottom_bar_item);
      idsByName.put("layout/note_comment_list_bottom_dialog_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_list_bottom_dialog);
      idsByName.put("layout/note_comment_list_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_list_item);
      idsByName.put("layout/note_comment_list_title_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_list_title);
      idsByName.put("layout/note_comment_menu_dialog_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_menu_dialog);
      idsByName.put("layout/note_comment_more_reply_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_comment_more_reply);
      idsByName.put("layout/note_detail_no_comment_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_detail_no_comment);
      idsByName.put("layout/note_more_comments_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_more_comments);
      idsByName.put("layout/note_more_divider_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_more_divider);
      idsByName.put("layout/note_place_list_hide_location_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_place_list_hide_location);
      idsByName.put("layout/note_place_list_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_place_list_item);
      idsByName.put("layout/note_products_card_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_products_card_item);
      idsByName.put("layout/note_products_card_only_link_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_products_card_only_link_item);
      idsByName.put("layout/note_searching_mask_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_searching_mask);
      idsByName.put("layout/note_select_location_dialog_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_select_location_dialog);
      idsByName.put("layout/note_wall_title_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.note_wall_title);
      idsByName.put("layout/ps_activity_select_video_frame_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.ps_activity_select_video_frame);
      idsByName.put("layout/ps_fragment_post_note_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.ps_fragment_post_note);
      idsByName.put("layout/shop_category_child_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_category_child_item);
      idsByName.put("layout/shop_category_empty_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_category_empty);
      idsByName.put("layout/shop_category_parent_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_category_parent_item);
      idsByName.put("layout/shop_contact_info_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_contact_info_item);
      idsByName.put("layout/shop_detail_sort_item_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_detail_sort_item);
      idsByName.put("layout/shop_fragment_all_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_fragment_all);
      idsByName.put("layout/shop_fragment_category_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_fragment_category);
      idsByName.put("layout/shop_layout_desc_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_layout_desc);
      idsByName.put("layout/shop_layout_detail_desc_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.shop_layout_detail_desc);
      idsByName.put("layout/sku_dialog_header_big_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.sku_dialog_header_big);
      idsByName.put("layout/sku_dialog_header_thumb_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.sku_dialog_header_thumb);
      idsByName.put("layout/view_collect_added_float_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.view_collect_added_float);
      idsByName.put("layout/view_collect_saved_float_0", com.fd.mod.itemdetail.ItemDetailResources.Layout.view_collect_saved_float);
      // As in layoutIdToCode, this one id is read from R.layout, so both tables must hold the same
      // value for the layout.
      idsByName.put("layout/item_origin_web_activity_0", com.fd.mod.itemdetail.R.layout.item_origin_web_activity);
    }
  }

  /**
   * Table behind convertBrIdToString, from a binding variable id to that variable's name.
   */
  public static class VariableNames {
    /**
     * There are 56 entries with ids 0 to 55 and no gaps, so the initial capacity matches the count
     * exactly.
     */
    public static final SparseArray<String> names = new SparseArray<String>(56);

    static  {
      // Id 0 is "_all", the id the data-binding library uses when every property of an observable
      // changes at once. The names after it run in character order: upper case sorts before lower
      // case, so "curCoordinate" comes before "currentImg".
      names.put(0, "_all");
      names.put(1, "actModel");
      names.put(2, "actTag1");
      names.put(3, "actTag2");
      names.put(4, "actTag3");
      names.put(5, "addCartItemImg");
      names.put(6, "addCartVisible");
      names.put(7, "bgColor");
      names.put(8, "cmMode");
      names.put(9, "curCoordinate");
      names.put(10, "currentImg");
      names.put(11, "data");
      names.put(12, "detailPage");
      names.put(13, "disableShowSubTitle");
      names.put(14, "firstImg");
      names.put(15, "fold");
      names.put(16, "foldState");
      names.put(17, "fragmentModel");
      names.put(18, "front");
      names.put(19, "handlers");
      names.put(20, "img");
      names.put(21, "imgListener");
      names.put(22, "index");
      names.put(23, "item");
      names.put(24, "itemCount");
      names.put(25, "itemGroup");
      names.put(26, "loadingImg");
      names.put(27, "model");
      names.put(28, "moqData");
      names.put(29, "noMoreGone");
      names.put(30, "originalPrice");
      names.put(31, "overviewFold");
      names.put(32, "position");
      names.put(33, "prePriceTag");
      names.put(34, "price");
      names.put(35, "rankInfo");
      names.put(36, "rankingRes");
      names.put(37, "reqListener");
      names.put(38, "selected");
      names.put(39, "selfIcon");
      names.put(40, "shipDetail");
      names.put(41, "shopInfo");
      names.put(42, "shopItem");
      names.put(43, "shopLevelFingerShow");
      names.put(44, "shopRateData");
      names.put(45, "showItemId");
      names.put(46, "sku");
      names.put(47, "skuSelectorModel");
      names.put(48, "skuSelectorVisible");
      names.put(49, "skuSizeSimpleDesc");
      names.put(50, "skuViewModel");
      names.put(51, "title");
      names.put(52, "total");
      names.put(53, "viewModel");
      names.put(54, "visibleGone");
      // Id 55 is the highest id, so convertBrIdToString(56) and anything above it give null.
      names.put(55, "wrapper");
    }
  }
}
