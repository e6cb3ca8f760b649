/*
 * Gives each bindable name a fixed int id, one public static final field per name, so other code
 * can refer to a property by a small number instead of a string. Ids 0 to 62 cover the first block
 * of names and 63 to 117 the second. The class holds no state and needs no call order; it only
 * supplies constants.
 */
package com.torvenix.pellanix.sandbox;

/**
 * Every member is a static final int set from a literal, so each is a compile-time constant: javac
 * copies the value into every class that reads it, and a changed number takes effect there only
 * after those classes are recompiled.
 */
public class BR {
  /**
   * The first block follows the ASCII order of the names, with _all fixed at 0. SandboxHome starts
   * with upper-case S (83), which sorts ahead of every lower-case letter, so it gets 1 and
   * activity gets 2.
   */
  public static final int SandboxHome = 1;

  /**
   * Zero is shared with all and allFields further down, so code that compares or switches on these
   * ids cannot tell the three apart.
   */
  public static final int _all = 0;

  /**
   * The ids run without gaps from 0 to 117. Each one appears only once (besides the aliases all and
   * allFields of _all), so a lookup by id finds a single name.
   */
  public static final int activity = 2;

  public static final int appCommonVM = 3;

  public static final int appDetailVM = 4;

  public static final int appSearchVM = 5;

  public static final int bean = 6;

  public static final int bmbCount = 7;

  public static final int bmdCount = 8;

  public static final int cardCount = 9;

  public static final int cardRedpointVisible = 10;

  public static final int data = 11;

  public static final int endTime = 12;

  public static final int etContact = 13;

  public static final int etRoleId = 14;

  public static final int etRoleName = 15;

  public static final int etRoleReward = 16;

  public static final int etServiceName = 17;

  public static final int flag = 18;

  public static final int gameInfo = 19;

  public static final int handler = 20;

  public static final int head = 21;

  public static final int headPageImgUrl = 22;

  public static final int inviting = 23;

  /**
   * viewModel (57) and viewModal (116), and also appSearchVM (5) and searchVm (100), are distinct
   * names with distinct ids, so a check against 57 never matches 116.
   */
  public static final int invitingIntroduce = 24;

  public static final int item = 25;

  public static final int ivSignSuccessVisible = 26;

  public static final int linearDateVisible = 27;

  public static final int linearVideoVisible = 28;

  public static final int loginVM = 29;

  public static final int mineHeadVM = 30;

  public static final int rebateApplySubmit = 31;

  public static final int rebateInformation = 32;

  public static final int roleIdContainerVisible = 33;

  public static final int roleIdDividerLineVisible = 34;

  public static final int sandboxInstall = 35;

  public static final int sandboxStart = 36;

  public static final int settingRedpointVisible = 37;

  public static final int springSkinVisible = 38;

  public static final int taskContinuousSign = 39;

  public static final int taskSignImmediately = 40;

  public static final int time = 41;

  public static final int treasureHeaderModel = 42;

  public static final int trumpet = 43;

  public static final int tvAmount = 44;

  public static final int tvBmdCount = 45;

  public static final int tvFrequency = 46;

  public static final int tvGameName = 47;

  public static final int tvPointNumThree = 48;

  public static final int tvPointNumTwo = 49;

  public static final int tvPointNumTwoVisible = 50;

  public static final int tvSubAccountName = 51;

  public static final int tvTime = 52;

  public static final int tvToday = 53;

  public static final int txtInvitingCount = 54;

  public static final int txtInvitingMoney = 55;

  public static final int userInfoVM = 56;

  public static final int viewModel = 57;

  public static final int vipImg = 58;

  public static final int vipImgVisible = 59;

  public static final int vipRedpointVisible = 60;

  public static final int vm = 61;

  public static final int webViewVM = 62;

  /**
   * Names added after the first 63 (ids 63 on, in ASCII order), and "all"/"allFields", which
   * some bindings use for the whole-object change, like _all.
   */
  public static final int all = 0;

  public static final int allFields = 0;

  /**
   * The second block restarts ASCII order at accountId, directly after webViewVM (62). Ids
   * therefore follow name order only within each block: amount (68) sorts before appCommonVM (3)
   * but has the larger id.
   */
  public static final int accountId = 63;

  public static final int accountIndex = 64;

  public static final int accountInfo = 65;

  public static final int accountName = 66;

  public static final int actionText = 67;

  public static final int amount = 68;

  public static final int appDetailsGiftTabVM = 69;

  public static final int appExclusives = 70;

  public static final int applyDate = 71;

  public static final int characterInformation = 72;

  public static final int childUsersBean = 73;

  public static final int click = 74;

  public static final int clickHandler = 75;

  public static final int contactPhone = 76;

  public static final int couponPackageVM = 77;

  public static final int endTimeText = 78;

  public static final int ended = 79;

  public static final int gameCode = 80;

  public static final int gameIndex = 81;

  public static final int gameName = 82;

  public static final int handlerClick = 83;

  /**
   * hd comes before headObservable because d (100) sorts before e (101). The ordering is by
   * character code, not by whole words.
   */
  public static final int hd = 84;

  public static final int headObservable = 85;

  public static final int hintText = 86;

  public static final int invitedCount = 87;

  public static final int listener = 88;

  public static final int loadingVisible = 89;

  public static final int mUserInfoEntity = 90;

  public static final int observable = 91;

  public static final int primaryText = 92;

  public static final int progressText = 93;

  public static final int rebateGrade = 94;

  public static final int rewardSpan = 95;

  public static final int rewardText = 96;

  public static final int rewardedCount = 97;

  public static final int roleName = 98;

  public static final int ruleVisible = 99;

  public static final int searchVm = 100;

  public static final int section = 101;

  public static final int selected = 102;

  public static final int serverName = 103;

  public static final int shareLink = 104;

  public static final int signButtonText = 105;

  public static final int signEnabled = 106;

  public static final int signedVisible = 107;

  public static final int streakText = 108;

  public static final int summarySpan = 109;

  public static final int takeTreasure = 110;

  public static final int taskListVisible = 111;

  public static final int text = 112;

  public static final int treasureBean = 113;

  public static final int treasureDetail = 114;

  public static final int tvCountDown = 115;

  public static final int viewModal = 116;

  /**
   * With every id from 0 to 117 taken, a table indexed by id needs 118 slots. The 120 fields map
   * onto those slots because all and allFields reuse 0.
   */
  public static final int vipIntroduction = 117;
}
