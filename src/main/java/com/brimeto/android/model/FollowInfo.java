/*
 * Holds a shop's id, name and logo, a follower count kept as a string, the follow state and item
 * pictures.
 */
package com.brimeto.android.model;

import java.util.List;

public class FollowInfo {
  public String shopId;
  public String shopName;
  public String shopLogo;
  public String followNum;
  public boolean isFollower;
  /**
   * item图片引用
   */
  public List<ItemInfo> itemInfoList;

  public static class ItemInfo {
    public String itemId;
    public String pictureUrl;
  }

}
