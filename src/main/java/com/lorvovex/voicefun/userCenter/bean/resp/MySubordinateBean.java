/*
 * Holds one paged list of subordinate users. The outer object carries the paging ints index,
 * length and total, an untyped ext value, and a list of ListBean entries. Each ListBean pairs
 * three commission amounts and a creation time with a UserBean profile: name, avatar, city,
 * birthday, activity time, level list and flags. All three classes implement Serializable, so the
 * whole tree can be written as one object graph, for example into an Intent or Bundle.
 */
package com.lorvovex.voicefun.userCenter.bean.resp;

import com.lorvovex.voicefun.login.bean.UserLevelBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的下级
 */
public class MySubordinateBean implements Serializable {
  /**
   * A fixed serialVersionUID keeps earlier serialized forms readable after the class is
   * recompiled. It must change if the set of fields changes incompatibly.
   */
  private static final long serialVersionUID = -1865991696719091181L;
  /**
   * Typed as Object, so serialization succeeds only if the runtime value stored here is itself
   * serializable. Otherwise writing the bean throws NotSerializableException.
   */
  private Object ext;
  private int index;
  private int length;
  /**
   * Java serialization writes the list's concrete runtime type and every element, so both must be
   * serializable.
   */
  private List<ListBean> list;
  private int total;

  public Object getExt() {
    return ext;
  }

  public int getIndex() {
    return index;
  }

  public int getLength() {
    return length;
  }

  public List<ListBean> getList() {
    return list;
  }

  public int getTotal() {
    return total;
  }

  public void setExt(Object ext) {
    this.ext = ext;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setLength(int length) {
    this.length = length;
  }

  public void setList(List<ListBean> list) {
    this.list = list;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * Static nested class, so entries exist without an enclosing MySubordinateBean and can be
   * serialized on their own.
   */
  public static class ListBean implements Serializable {
    private static final long serialVersionUID = 4867171962581318557L;
    private int commission;
    private long createTime;
    private int parentCommission;
    private int subCommission;
    /**
     * The nested profile is serialized with the entry, which is why UserBean also implements
     * Serializable.
     */
    private UserBean user;

    public int getCommission() {
      return commission;
    }

    public long getCreateTime() {
      return createTime;
    }

    public int getParentCommission() {
      return parentCommission;
    }

    public int getSubCommission() {
      return subCommission;
    }

    public UserBean getUser() {
      return user;
    }

    public void setCommission(int commission) {
      this.commission = commission;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public void setParentCommission(int parentCommission) {
      this.parentCommission = parentCommission;
    }

    public void setSubCommission(int subCommission) {
      this.subCommission = subCommission;
    }

    public void setUser(UserBean user) {
      this.user = user;
    }
  }

  /**
   * Static nested profile class with its own fixed serialVersionUID, versioned separately from the
   * outer classes.
   */
  public static class UserBean implements Serializable {
    private static final long serialVersionUID = -3958957090157410606L;
    private long birthday;
    private String city;
    private String headPic;
    private long lastActiveTime;
    /**
     * Serializing a UserBean also serializes this list, so each UserLevelBean element must be
     * serializable or writing fails.
     */
    private List<UserLevelBean> levelList;
    private String nickName;
    private boolean online;
    private int sex;
    private boolean supperAdmin;
    private int surfing;
    private int userId;
    private int userType;

    public long getBirthday() {
      return birthday;
    }

    public String getCity() {
      return city;
    }

    public String getHeadPic() {
      return headPic;
    }

    public long getLastActiveTime() {
      return lastActiveTime;
    }

    public List<UserLevelBean> getLevelList() {
      return levelList;
    }

    public String getNickName() {
      return nickName;
    }

    public int getSex() {
      return sex;
    }

    public int getSurfing() {
      return surfing;
    }

    public int getUserId() {
      return userId;
    }

    public int getUserType() {
      return userType;
    }


    public boolean isOnline() {
      return online;
    }

    /**
     * The boolean getter follows the is-prefix form with the field name as spelled, so bean-style
     * tools see a property named supperAdmin.
     */
    public boolean isSupperAdmin() {
      return supperAdmin;
    }

    public void setBirthday(long birthday) {
      this.birthday = birthday;
    }

    public void setCity(String city) {
      this.city = city;
    }

    public void setHeadPic(String headPic) {
      this.headPic = headPic;
    }

    public void setLastActiveTime(long lastActiveTime) {
      this.lastActiveTime = lastActiveTime;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
      this.levelList = levelList;
    }

    public void setNickName(String nickName) {
      this.nickName = nickName;
    }

    public void setOnline(boolean online) {
      this.online = online;
    }

    public void setSex(int sex) {
      this.sex = sex;
    }

    public void setSupperAdmin(boolean supperAdmin) {
      this.supperAdmin = supperAdmin;
    }

    public void setSurfing(int surfing) {
      this.surfing = surfing;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public void setUserType(int userType) {
      this.userType = userType;
    }

  }
}
