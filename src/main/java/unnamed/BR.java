/*
 * Integer ids that name data-binding variables; a binding is set through one of these numbers, so
 * each name maps to exactly one id. The values run without gaps from 0 to 107. Ids 1 to 76 follow
 * case-sensitive alphabetical order, and from 77 on they are appended in groups headed by comments
 * that name their bindings.
 */
package unnamed;

/**
 * The data-binding variable ids of the bindings in this package (what the data binding compiler
 * generates as BR): _all is 0, the others follow in alphabetical order.
 */
public class BR {
  /**
   * No named variable shares 0 with this id.
   */
  public static final int _all = 0;

  /** _all under the name some bindings read. */
  public static final int all = _all;

  /**
   * The order goes by character code, with uppercase before lowercase: loadMoreListener gets 34
   * and loading gets 35, because 'M' sorts before 'i'; likewise keyValue (31) comes before keyword
   * (32).
   */
  public static final int actionHandler = 1;
  public static final int actions = 2;
  public static final int activity = 3;
  public static final int album = 4;
  public static final int backHandler = 5;
  public static final int badgeCount = 6;
  public static final int binder = 7;
  public static final int brandName = 8;
  public static final int callback = 9;
  public static final int cashBackText = 10;
  public static final int checked = 11;
  public static final int clickHandler = 12;
  public static final int clickHolder = 13;
  public static final int clickListener = 14;
  public static final int data = 15;
  public static final int detail = 16;
  public static final int discountText = 17;
  public static final int enabled = 18;
  public static final int expanded = 19;
  public static final int handler = 20;
  public static final int info = 21;
  public static final int item = 22;
  public static final int itemBinder = 23;
  public static final int itemCount = 24;
  public static final int itemDetail = 25;
  public static final int itemGroup = 26;
  public static final int itemHandler = 27;
  public static final int itemInfo = 28;
  public static final int itemInfoList = 29;
  public static final int itemState = 30;
  public static final int keyValue = 31;
  public static final int keyword = 32;
  public static final int listener = 33;
  public static final int loadMoreListener = 34;
  public static final int loading = 35;
  public static final int loadingData = 36;
  public static final int model = 37;
  public static final int moreResultsLiveData = 38;
  public static final int onCashBackClickListener = 39;
  public static final int orderCommentDetail = 40;
  public static final int photo = 41;
  public static final int photoClickListener = 42;
  public static final int photoItem = 43;
  public static final int position = 44;
  public static final int presenter = 45;
  public static final int priceData = 46;
  public static final int priceState = 47;
  public static final int priceText = 48;
  public static final int prompt = 49;
  public static final int rankData = 50;
  public static final int rate = 51;
  public static final int reasonDetail = 52;
  public static final int recommend = 53;
  public static final int refreshListener = 54;
  public static final int refundDetail = 55;
  public static final int resultsLiveData = 56;
  public static final int returnInfo = 57;
  public static final int searchCat = 58;
  public static final int selectedIndex = 59;
  /**
   * selectedIndex, selectedSku and selectedValues sort on the letter after "selected": I, S and V
   * give 59, 60 and 61.
   */
  public static final int selectedSku = 60;
  public static final int selectedValues = 61;
  public static final int self = 62;
  public static final int showBankCard = 63;
  public static final int sku = 64;
  public static final int skuSelectable = 65;
  public static final int skuValue = 66;
  public static final int skuViewModel = 67;
  public static final int sortIndex = 68;
  public static final int sortParam = 69;
  public static final int subReason = 70;
  public static final int subtitle = 71;
  public static final int title = 72;
  public static final int titleData = 73;
  public static final int titleText = 74;
  /**
   * viewModel (75) and vm (76) are separate ids, so one does not stand in for the other.
   */
  public static final int viewModel = 75;
  public static final int vm = 76;

  /** Variables of the account and rank bindings (read through AccountVariableIds / RankVariableIds). */
  public static final int accountGroups = 77;
  /**
   * From here the numbers no longer sort: accountGroups would come before actionHandler
   * alphabetically, but it takes 77, the next free id after vm. A new variable fits best at 108;
   * inserting it into the sorted run would shift every later number.
   */
  public static final int accountInfo = 78;
  public static final int bindCheckRes = 79;
  public static final int drawable = 80;
  public static final int phoneNumber = 81;
  /** item_load_more's variable: hide the "no more" row. */
  public static final int noMoreGone = 82;
  /** The item detail fragment binding's variables (browse) and CommentFoldBinding's (orders). */
  public static final int itemViewModel = 83;
  public static final int activityViewModel = 84;
  public static final int fragmentHandler = 85;
  public static final int badgeText = 86;
  public static final int foldText = 87;
  /** ItemDetailActTagBinding's variables (browse). */
  public static final int itemDetailInfo = 88;
  public static final int prePriceTag = 89;
  public static final int showTag = 90;
  public static final int picUrl = 91;
  /** QualityItemBindingImpl's variable (browse). */
  public static final int qualityItemInfo = 92;
  /** ItemDetailBinding2's variables (browse). */
  public static final int titleLiveData = 93;
  public static final int uiEvent = 94;
  /** RefundHistoryItemBindingImpl's variable (orders). */
  public static final int read = 95;
  /** CommentItemBinding2's variables (browse). */
  public static final int shopComment = 96;
  /**
   * index takes 97 inside the group that starts at 96, not in the sorted run where it would sit
   * near info (21).
   */
  public static final int index = 97;
  /** CommentBigImgBindingImpl's, ItemShopInfoBinding's and CommentTagWithIconBinding's variables (browse). */
  public static final int selected = 98;
  /**
   * selected (98) is a different id from checked (11) and selectedIndex (59); names that look
   * alike here are still distinct ids.
   */
  public static final int shopInfo = 99;
  public static final int tagWithIcon = 100;
  /** CellCommentVoteBinding's variables (browse). */
  public static final int comment = 101;
  public static final int voteClickListener = 102;
  /** SearchCatBinding's variable (browse). */
  public static final int cat = 103;
  /** AddOnSearchBinding2's variables (trade's add-on search). */
  public static final int closeClickListener = 104;
  public static final int bottomUiType = 105;
  public static final int bottomClickListener = 106;
  /**
   * 107 is the highest id. These are compile-time constants, which Java copies into the classes
   * that read them, so a changed value reaches only code that is compiled against it again.
   */
  public static final int filterMenu = 107;
}
