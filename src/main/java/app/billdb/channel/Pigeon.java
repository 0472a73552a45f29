/*
 * Defines the value types, their map and byte encodings, and the asynchronous host interfaces
 * through which a Flutter app exchanges user profiles, plans, reminders, categories, bill records,
 * images and settings with Android code. Each value type is filled through its builder or from a
 * map, and its required fields are checked as they are set, so build() and fromMap() throw
 * IllegalStateException as soon as a required value is null. Each of the six type-specific codecs
 * writes its value type as a tag byte followed by that type's toMap() result, and reads the tag
 * back through fromMap(). Interface methods all return void and hand their results to a Callback,
 * while wrapError turns a Throwable into a map of message, code and details.
 */
package app.billdb.channel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace: it holds static nested types and the static wrapError helper, and has
 * no state of its own.
 */
public class Pigeon {

  /**
   * Carries a user's profile and settings flags. Seven fields may be null (token, gender,
   * username, mobile, birthYear, avatarKey, theme); the other nine are required, and their setters
   * reject null.
   */
  public static class UserProfile {
    /** 唯一标识 */
    private @NonNull String uuid;
    /** 版本 */
    private @NonNull Long version;
    /** token */
    private @Nullable String token;
    /** 性别 */
    private @Nullable String gender;
    /** 用户名 */
    private @Nullable String username;
    /** 手机号 */
    private @Nullable String mobile;
    /** 出生年份 */
    private @Nullable Long birthYear;
    /** 头像 */
    private @Nullable String avatarKey;
    /** 更新时间 */
    private @NonNull Long modifiedAt;
    /** 是否绑定苹果 */
    private @NonNull Boolean bindApple;
    /** 是否绑定微信 */
    private @NonNull Boolean bindWeChat;
    /** 主题 */
    private @Nullable String theme;
    /** 展示详情明细 */
    private @NonNull Boolean detailSwitch;
    /** 提示音 */
    private @NonNull Boolean soundSwitch;
    /** 默认账本名称 */
    private @NonNull String defaultBookName;
    /** 默认账本uuid */
    private @NonNull String defaultBookUuid;

    public @NonNull String getUuid() {
      return uuid;
    }

    public void setUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"uuid\" is null.");
      }
      this.uuid = setterArg;
    }

    public @NonNull Long getVersion() {
      return version;
    }

    public void setVersion(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"version\" is null.");
      }
      this.version = setterArg;
    }

    public @Nullable String getToken() {
      return token;
    }

    /**
     * Optional field: null is stored as given, and toMap() later writes it under the "token" key
     * with a null value.
     */
    public void setToken(@Nullable String setterArg) {
      this.token = setterArg;
    }

    public @Nullable String getGender() {
      return gender;
    }

    public void setGender(@Nullable String setterArg) {
      this.gender = setterArg;
    }

    public @Nullable String getUsername() {
      return username;
    }

    public void setUsername(@Nullable String setterArg) {
      this.username = setterArg;
    }

    public @Nullable String getMobile() {
      return mobile;
    }

    public void setMobile(@Nullable String setterArg) {
      this.mobile = setterArg;
    }

    public @Nullable Long getBirthYear() {
      return birthYear;
    }

    public void setBirthYear(@Nullable Long setterArg) {
      this.birthYear = setterArg;
    }

    public @Nullable String getAvatarKey() {
      return avatarKey;
    }

    public void setAvatarKey(@Nullable String setterArg) {
      this.avatarKey = setterArg;
    }

    public @NonNull Long getModifiedAt() {
      return modifiedAt;
    }

    public void setModifiedAt(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"modifiedAt\" is null.");
      }
      this.modifiedAt = setterArg;
    }

    /**
     * Returns the boxed Boolean. Unboxing it into a boolean cannot meet null once the object came
     * from build() or fromMap(), because both pass the value through setBindApple, which rejects
     * null.
     */
    public @NonNull Boolean isBindApple() {
      return bindApple;
    }

    public void setBindApple(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"bindApple\" is null.");
      }
      this.bindApple = setterArg;
    }

    public @NonNull Boolean isBindWeChat() {
      return bindWeChat;
    }

    public void setBindWeChat(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"bindWeChat\" is null.");
      }
      this.bindWeChat = setterArg;
    }

    public @Nullable String getTheme() {
      return theme;
    }

    public void setTheme(@Nullable String setterArg) {
      this.theme = setterArg;
    }

    public @NonNull Boolean isDetailSwitch() {
      return detailSwitch;
    }

    public void setDetailSwitch(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"detailSwitch\" is null.");
      }
      this.detailSwitch = setterArg;
    }

    public @NonNull Boolean isSoundSwitch() {
      return soundSwitch;
    }

    public void setSoundSwitch(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"soundSwitch\" is null.");
      }
      this.soundSwitch = setterArg;
    }

    public @NonNull String getDefaultBookName() {
      return defaultBookName;
    }

    public void setDefaultBookName(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"defaultBookName\" is null.");
      }
      this.defaultBookName = setterArg;
    }

    public @NonNull String getDefaultBookUuid() {
      return defaultBookUuid;
    }

    public void setDefaultBookUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"defaultBookUuid\" is null.");
      }
      this.defaultBookUuid = setterArg;
    }

    /** Constructor is non-public to enforce null safety; use Builder. */
    private UserProfile() {}

    /**
     * Collects values with no checks. Every field here is nullable, so values can be set in any
     * order and left partial until build(). Each setter returns this so that calls can be chained.
     */
    public static final class UserProfileBuilder {
      private @Nullable String uuid;
      private @Nullable Long version;
      private @Nullable String token;
      private @Nullable String gender;
      private @Nullable String username;
      private @Nullable String mobile;
      private @Nullable Long birthYear;
      private @Nullable String avatarKey;
      private @Nullable Long modifiedAt;
      private @Nullable Boolean bindApple;
      private @Nullable Boolean bindWeChat;
      private @Nullable String theme;
      private @Nullable Boolean detailSwitch;
      private @Nullable Boolean soundSwitch;
      private @Nullable String defaultBookName;
      private @Nullable String defaultBookUuid;

      /**
       * Null is accepted here despite the annotation; the check happens only when build() copies
       * the value into UserProfile.setUuid.
       */
      public @NonNull UserProfileBuilder setUuid(@NonNull String setterArg) {
        this.uuid = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setVersion(@NonNull Long setterArg) {
        this.version = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setToken(@Nullable String setterArg) {
        this.token = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setGender(@Nullable String setterArg) {
        this.gender = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setUsername(@Nullable String setterArg) {
        this.username = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setMobile(@Nullable String setterArg) {
        this.mobile = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setBirthYear(@Nullable Long setterArg) {
        this.birthYear = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setAvatarKey(@Nullable String setterArg) {
        this.avatarKey = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setModifiedAt(@NonNull Long setterArg) {
        this.modifiedAt = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setBindApple(@NonNull Boolean setterArg) {
        this.bindApple = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setBindWeChat(@NonNull Boolean setterArg) {
        this.bindWeChat = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setTheme(@Nullable String setterArg) {
        this.theme = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setDetailSwitch(@NonNull Boolean setterArg) {
        this.detailSwitch = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setSoundSwitch(@NonNull Boolean setterArg) {
        this.soundSwitch = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setDefaultBookName(@NonNull String setterArg) {
        this.defaultBookName = setterArg;
        return this;
      }

      public @NonNull UserProfileBuilder setDefaultBookUuid(@NonNull String setterArg) {
        this.defaultBookUuid = setterArg;
        return this;
      }

      /**
       * Copies each field through the UserProfile setters in declaration order, so the first
       * required field that is still null aborts the build. Example: on a builder where only
       * setUuid("a") was called, setUuid passes, then setVersion(null) throws
       * IllegalStateException with the message Nonnull field "version" is null., and nothing is
       * returned. Optional fields left null pass through unchanged. The builder keeps its values,
       * so calling build() again gives another instance with the same values.
       */
      public @NonNull UserProfile build() {
        UserProfile pigeonReturn = new UserProfile();
        pigeonReturn.setUuid(uuid);
        pigeonReturn.setVersion(version);
        pigeonReturn.setToken(token);
        pigeonReturn.setGender(gender);
        pigeonReturn.setUsername(username);
        pigeonReturn.setMobile(mobile);
        pigeonReturn.setBirthYear(birthYear);
        pigeonReturn.setAvatarKey(avatarKey);
        pigeonReturn.setModifiedAt(modifiedAt);
        pigeonReturn.setBindApple(bindApple);
        pigeonReturn.setBindWeChat(bindWeChat);
        pigeonReturn.setTheme(theme);
        pigeonReturn.setDetailSwitch(detailSwitch);
        pigeonReturn.setSoundSwitch(soundSwitch);
        pigeonReturn.setDefaultBookName(defaultBookName);
        pigeonReturn.setDefaultBookUuid(defaultBookUuid);
        return pigeonReturn;
      }
    }

    /**
     * Produces the form the codecs send: sixteen entries, one per field, each under the field's
     * name, with null values kept as entries rather than dropped. These key strings must match the
     * ones fromMap() reads, or the field arrives as null on decode.
     */
    @NonNull
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("uuid", uuid);
      toMapResult.put("version", version);
      toMapResult.put("token", token);
      toMapResult.put("gender", gender);
      toMapResult.put("username", username);
      toMapResult.put("mobile", mobile);
      toMapResult.put("birthYear", birthYear);
      toMapResult.put("avatarKey", avatarKey);
      toMapResult.put("modifiedAt", modifiedAt);
      toMapResult.put("bindApple", bindApple);
      toMapResult.put("bindWeChat", bindWeChat);
      toMapResult.put("theme", theme);
      toMapResult.put("detailSwitch", detailSwitch);
      toMapResult.put("soundSwitch", soundSwitch);
      toMapResult.put("defaultBookName", defaultBookName);
      toMapResult.put("defaultBookUuid", defaultBookUuid);
      return toMapResult;
    }
    /**
     * Reverse of toMap(). An absent key reads as null, so a missing required key throws
     * IllegalStateException from its setter, while a missing optional key just leaves null. A
     * value of the wrong Java type fails its cast with ClassCastException, and extra keys are
     * ignored. Fields are read in declaration order, so the first bad field stops decoding.
     */
    static @NonNull UserProfile fromMap(@NonNull Map<String, Object> map) {
      UserProfile pigeonResult = new UserProfile();
      Object uuid = map.get("uuid");
      pigeonResult.setUuid((String)uuid);
      Object version = map.get("version");
      // The standard codec hands back whole numbers that fit in 32 bits as Integer and larger ones
      // as Long, so both are accepted and widened. For example, 7 arrives as Integer 7 and is
      // stored as 7L, while 4294967296 already arrives as a Long. A null skips the cast and
      // reaches setVersion, which throws.
      pigeonResult.setVersion(version == null ? null : ((version instanceof Integer) ? (Integer)version : (Long)version));
      Object token = map.get("token");
      pigeonResult.setToken((String)token);
      Object gender = map.get("gender");
      pigeonResult.setGender((String)gender);
      Object username = map.get("username");
      pigeonResult.setUsername((String)username);
      Object mobile = map.get("mobile");
      pigeonResult.setMobile((String)mobile);
      Object birthYear = map.get("birthYear");
      // Same widening as version, but birthYear is optional, so a missing or null entry is stored
      // as null without error.
      pigeonResult.setBirthYear(birthYear == null ? null : ((birthYear instanceof Integer) ? (Integer)birthYear : (Long)birthYear));
      Object avatarKey = map.get("avatarKey");
      pigeonResult.setAvatarKey((String)avatarKey);
      Object modifiedAt = map.get("modifiedAt");
      // modifiedAt is required: when the entry is absent, the null check skips the widening and
      // setModifiedAt throws IllegalStateException.
      pigeonResult.setModifiedAt(modifiedAt == null ? null : ((modifiedAt instanceof Integer) ? (Integer)modifiedAt : (Long)modifiedAt));
      Object bindApple = map.get("bindApple");
      // Booleans are cast straight to Boolean, which is how the codec decodes true and false; a
      // null entry throws from setBindApple.
      pigeonResult.setBindApple((Boolean)bindApple);
      Object bindWeChat = map.get("bindWeChat");
      pigeonResult.setBindWeChat((Boolean)bindWeChat);
      Object theme = map.get("theme");
      pigeonResult.setTheme((String)theme);
      Object detailSwitch = map.get("detailSwitch");
      pigeonResult.setDetailSwitch((Boolean)detailSwitch);
      Object soundSwitch = map.get("soundSwitch");
      pigeonResult.setSoundSwitch((Boolean)soundSwitch);
      Object defaultBookName = map.get("defaultBookName");
      pigeonResult.setDefaultBookName((String)defaultBookName);
      Object defaultBookUuid = map.get("defaultBookUuid");
      pigeonResult.setDefaultBookUuid((String)defaultBookUuid);
      return pigeonResult;
    }
  }

  /**
   * Holds one plan. All fifteen fields are required. completeIndex is a list of Long, and money is
   * the only floating-point field.
   */
  public static class Plan {
    private @NonNull String uuid;
    private @NonNull Long version;
    /**
     * The field, the getter isDeleted() and the map key all use the name isDeleted, while the
     * setter is setIsDeleted. Renaming any of them has to keep the "isDeleted" key that toMap()
     * and fromMap() use.
     */
    private @NonNull Boolean isDeleted;
    private @NonNull Boolean isSynced;
    private @NonNull String userUuid;
    private @NonNull String icon;
    private @NonNull String name;
    /**
     * Held as a Long and decoded with the same Integer-to-Long widening as the other whole-number
     * fields; no range is checked in this class.
     */
    private @NonNull Long type;
    /**
     * startTime and createTime pass through unchanged; this class checks no unit and no ordering
     * between them.
     */
    private @NonNull Long startTime;
    private @NonNull Long createTime;
    /** 计划持续时长 */
    private @NonNull Long duration;
    /** 持续时长单位 */
    private @NonNull Long durationUnit;
    /** 金额 */
    private @NonNull Double money;
    /**
     * Like isDeleted, the getter is isFinish() and the setter is setIsFinish; the map key is
     * "isFinish".
     */
    private @NonNull Boolean isFinish;
    /** 完成索引 */
    private @NonNull List<Long> completeIndex;

    public @NonNull String getUuid() {
      return uuid;
    }

    public void setUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"uuid\" is null.");
      }
      this.uuid = setterArg;
    }

    public @NonNull Long getVersion() {
      return version;
    }

    public void setVersion(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"version\" is null.");
      }
      this.version = setterArg;
    }

    public @NonNull Boolean isDeleted() {
      return isDeleted;
    }

    public void setIsDeleted(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isDeleted\" is null.");
      }
      this.isDeleted = setterArg;
    }

    public @NonNull Boolean isSynced() {
      return isSynced;
    }

    public void setIsSynced(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isSynced\" is null.");
      }
      this.isSynced = setterArg;
    }

    public @NonNull String getUserUuid() {
      return userUuid;
    }

    public void setUserUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"userUuid\" is null.");
      }
      this.userUuid = setterArg;
    }

    public @NonNull String getIcon() {
      return icon;
    }

    public void setIcon(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"icon\" is null.");
      }
      this.icon = setterArg;
    }

    public @NonNull String getName() {
      return name;
    }

    public void setName(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"name\" is null.");
      }
      this.name = setterArg;
    }

    public @NonNull Long getType() {
      return type;
    }

    public void setType(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"type\" is null.");
      }
      this.type = setterArg;
    }

    public @NonNull Long getStartTime() {
      return startTime;
    }

    public void setStartTime(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"startTime\" is null.");
      }
      this.startTime = setterArg;
    }

    public @NonNull Long getCreateTime() {
      return createTime;
    }

    public void setCreateTime(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"createTime\" is null.");
      }
      this.createTime = setterArg;
    }

    /** 计划持续时长 */
    public @NonNull Long getDuration() {
      return duration;
    }

    public void setDuration(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"duration\" is null.");
      }
      this.duration = setterArg;
    }

    /** 持续时长单位 */
    public @NonNull Long getDurationUnit() {
      return durationUnit;
    }

    public void setDurationUnit(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"durationUnit\" is null.");
      }
      this.durationUnit = setterArg;
    }

    /** 金额 */
    public @NonNull Double getMoney() {
      return money;
    }

    /**
     * Accepts any non-null Double, including negative values and NaN; only null is rejected.
     */
    public void setMoney(@NonNull Double setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"money\" is null.");
      }
      this.money = setterArg;
    }

    public @NonNull Boolean isFinish() {
      return isFinish;
    }

    public void setIsFinish(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isFinish\" is null.");
      }
      this.isFinish = setterArg;
    }

    /** 完成索引 */
    public @NonNull List<Long> getCompleteIndex() {
      return completeIndex;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show up in
     * this Plan and in any map toMap() builds from it. Null is rejected, but an empty list and
     * null elements are accepted.
     */
    public void setCompleteIndex(@NonNull List<Long> setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"completeIndex\" is null.");
      }
      this.completeIndex = setterArg;
    }

    /** Constructor is non-public to enforce null safety; use Builder. */
    private Plan() {}

    /**
     * Follows the same deferred-check pattern as the profile builder: nothing is validated until
     * build().
     */
    public static final class PlanBuilder {
      private @Nullable String uuid;
      private @Nullable Long version;
      private @Nullable Boolean isDeleted;
      private @Nullable Boolean isSynced;
      private @Nullable String userUuid;
      private @Nullable String icon;
      private @Nullable String name;
      private @Nullable Long type;
      private @Nullable Long startTime;
      private @Nullable Long createTime;
      private @Nullable Long duration;
      private @Nullable Long durationUnit;
      private @Nullable Double money;
      private @Nullable Boolean isFinish;
      private @Nullable List<Long> completeIndex;

      public @NonNull PlanBuilder setUuid(@NonNull String setterArg) {
        this.uuid = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setVersion(@NonNull Long setterArg) {
        this.version = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setIsDeleted(@NonNull Boolean setterArg) {
        this.isDeleted = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setIsSynced(@NonNull Boolean setterArg) {
        this.isSynced = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setUserUuid(@NonNull String setterArg) {
        this.userUuid = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setIcon(@NonNull String setterArg) {
        this.icon = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setName(@NonNull String setterArg) {
        this.name = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setType(@NonNull Long setterArg) {
        this.type = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setStartTime(@NonNull Long setterArg) {
        this.startTime = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setCreateTime(@NonNull Long setterArg) {
        this.createTime = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setDuration(@NonNull Long setterArg) {
        this.duration = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setDurationUnit(@NonNull Long setterArg) {
        this.durationUnit = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setMoney(@NonNull Double setterArg) {
        this.money = setterArg;
        return this;
      }

      public @NonNull PlanBuilder setIsFinish(@NonNull Boolean setterArg) {
        this.isFinish = setterArg;
        return this;
      }

      /**
       * Keeps the list reference it is given, and build() passes that same reference on to the
       * Plan.
       */
      public @NonNull PlanBuilder setCompleteIndex(@NonNull List<Long> setterArg) {
        this.completeIndex = setterArg;
        return this;
      }

      /**
       * Every Plan field is required, so all fifteen setters must have been called with non-null
       * values. The first one left unset, in the order uuid, version, isDeleted and so on, raises
       * IllegalStateException naming that field.
       */
      public @NonNull Plan build() {
        Plan pigeonReturn = new Plan();
        pigeonReturn.setUuid(uuid);
        pigeonReturn.setVersion(version);
        pigeonReturn.setIsDeleted(isDeleted);
        pigeonReturn.setIsSynced(isSynced);
        pigeonReturn.setUserUuid(userUuid);
        pigeonReturn.setIcon(icon);
        pigeonReturn.setName(name);
        pigeonReturn.setType(type);
        pigeonReturn.setStartTime(startTime);
        pigeonReturn.setCreateTime(createTime);
        pigeonReturn.setDuration(duration);
        pigeonReturn.setDurationUnit(durationUnit);
        pigeonReturn.setMoney(money);
        pigeonReturn.setIsFinish(isFinish);
        pigeonReturn.setCompleteIndex(completeIndex);
        return pigeonReturn;
      }
    }

    /**
     * Puts the completeIndex list object in as it is; the codec then encodes each Long element in
     * turn.
     */
    @NonNull
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("uuid", uuid);
      toMapResult.put("version", version);
      toMapResult.put("isDeleted", isDeleted);
      toMapResult.put("isSynced", isSynced);
      toMapResult.put("userUuid", userUuid);
      toMapResult.put("icon", icon);
      toMapResult.put("name", name);
      toMapResult.put("type", type);
      toMapResult.put("startTime", startTime);
      toMapResult.put("createTime", createTime);
      toMapResult.put("duration", duration);
      toMapResult.put("durationUnit", durationUnit);
      toMapResult.put("money", money);
      toMapResult.put("isFinish", isFinish);
      toMapResult.put("completeIndex", completeIndex);
      return toMapResult;
    }
    /**
     * Each required key must be present and non-null, or the matching setter throws. type,
     * startTime, createTime, duration and durationUnit get the same Integer-or-Long widening as
     * version.
     */
    static @NonNull Plan fromMap(@NonNull Map<String, Object> map) {
      Plan pigeonResult = new Plan();
      Object uuid = map.get("uuid");
      pigeonResult.setUuid((String)uuid);
      Object version = map.get("version");
      pigeonResult.setVersion(version == null ? null : ((version instanceof Integer) ? (Integer)version : (Long)version));
      Object isDeleted = map.get("isDeleted");
      pigeonResult.setIsDeleted((Boolean)isDeleted);
      Object isSynced = map.get("isSynced");
      pigeonResult.setIsSynced((Boolean)isSynced);
      Object userUuid = map.get("userUuid");
      pigeonResult.setUserUuid((String)userUuid);
      Object icon = map.get("icon");
      pigeonResult.setIcon((String)icon);
      Object name = map.get("name");
      pigeonResult.setName((String)name);
      Object type = map.get("type");
      pigeonResult.setType(type == null ? null : ((type instanceof Integer) ? (Integer)type : (Long)type));
      Object startTime = map.get("startTime");
      pigeonResult.setStartTime(startTime == null ? null : ((startTime instanceof Integer) ? (Integer)startTime : (Long)startTime));
      Object createTime = map.get("createTime");
      pigeonResult.setCreateTime(createTime == null ? null : ((createTime instanceof Integer) ? (Integer)createTime : (Long)createTime));
      Object duration = map.get("duration");
      pigeonResult.setDuration(duration == null ? null : ((duration instanceof Integer) ? (Integer)duration : (Long)duration));
      Object durationUnit = map.get("durationUnit");
      pigeonResult.setDurationUnit(durationUnit == null ? null : ((durationUnit instanceof Integer) ? (Integer)durationUnit : (Long)durationUnit));
      Object money = map.get("money");
      // Cast straight to Double with no widening, unlike the whole-number fields, so the entry
      // must already decode as a Double.
      pigeonResult.setMoney((Double)money);
      Object isFinish = map.get("isFinish");
      pigeonResult.setIsFinish((Boolean)isFinish);
      Object completeIndex = map.get("completeIndex");
      // Elements decoded from small integers are Integer objects, so each is widened to Long the
      // same way as the other numbers.
      List<Long> completeIndexList = null;
      // When the key is missing, the list stays null and setCompleteIndex throws
      // IllegalStateException. An empty list decodes to an empty ArrayList, which is accepted.
      if (completeIndex != null) {
        completeIndexList = new ArrayList<>();
        // Unchecked cast: a value that is not a list fails here with ClassCastException, and each
        // element is checked only by the casts inside the loop. Example: a decoded list [0, 2, 5]
        // of Integer becomes [0L, 2L, 5L], and a null element stays null in the new list.
        for (Object index : (List<Object>)completeIndex) {
          completeIndexList.add(index == null ? null : ((index instanceof Integer) ? (Integer)index : (Long)index));
        }
      }
      pigeonResult.setCompleteIndex(completeIndexList);
      return pigeonResult;
    }
  }

  /**
   * Describes an image. Only uuid, isSynced, isDeleted, dataUuid and userUuid are required;
   * localFilePath, privateKey, publicUrl, md5, width and height may be null.
   */
  public static class Image {
    /** 唯一标识 */
    private @NonNull String uuid;
    /** 本地地址 */
    private @Nullable String localFilePath;
    /** 私钥 */
    private @Nullable String privateKey;
    /** 公开地址 */
    private @Nullable String publicUrl;
    /** md5 */
    private @Nullable String md5;
    /** 宽 */
    private @Nullable Long width;
    /** 高 */
    private @Nullable Long height;
    /** 是否是同步数据 */
    private @NonNull Boolean isSynced;
    /** 是否已经删除 */
    private @NonNull Boolean isDeleted;
    /** 数据id */
    private @NonNull String dataUuid;
    /** 用户uuid */
    private @NonNull String userUuid;

    /** 唯一标识 */
    public @NonNull String getUuid() {
      return uuid;
    }

    public void setUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"uuid\" is null.");
      }
      this.uuid = setterArg;
    }

    /** 本地地址 */
    public @Nullable String getLocalFilePath() {
      return localFilePath;
    }

    public void setLocalFilePath(@Nullable String setterArg) {
      this.localFilePath = setterArg;
    }

    /** 私钥 */
    public @Nullable String getPrivateKey() {
      return privateKey;
    }

    public void setPrivateKey(@Nullable String setterArg) {
      this.privateKey = setterArg;
    }

    /** 公开地址 */
    public @Nullable String getPublicUrl() {
      return publicUrl;
    }

    public void setPublicUrl(@Nullable String setterArg) {
      this.publicUrl = setterArg;
    }

    /** md5 */
    public @Nullable String getMd5() {
      return md5;
    }

    public void setMd5(@Nullable String setterArg) {
      this.md5 = setterArg;
    }

    /** 宽 */
    public @Nullable Long getWidth() {
      return width;
    }

    /**
     * width and height are independent optional Longs. Nothing requires both to be set together or
     * checks that they are positive.
     */
    public void setWidth(@Nullable Long setterArg) {
      this.width = setterArg;
    }

    /** 高 */
    public @Nullable Long getHeight() {
      return height;
    }

    public void setHeight(@Nullable Long setterArg) {
      this.height = setterArg;
    }

    /** 是否是同步数据 */
    public @NonNull Boolean isSynced() {
      return isSynced;
    }

    public void setIsSynced(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isSynced\" is null.");
      }
      this.isSynced = setterArg;
    }

    /** 是否已经删除 */
    public @NonNull Boolean isDeleted() {
      return isDeleted;
    }

    public void setIsDeleted(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isDeleted\" is null.");
      }
      this.isDeleted = setterArg;
    }

    /** 数据id */
    public @NonNull String getDataUuid() {
      return dataUuid;
    }

    public void setDataUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"dataUuid\" is null.");
      }
      this.dataUuid = setterArg;
    }

    /** 用户uuid */
    public @NonNull String getUserUuid() {
      return userUuid;
    }

    public void setUserUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"userUuid\" is null.");
      }
      this.userUuid = setterArg;
    }

    /** Constructor is non-public to enforce null safety; use Builder. */
    private Image() {}

    /**
     * Holds partial values until build(). As in the other builders, optional fields left unset
     * become null, and required ones left unset make build() throw.
     */
    public static final class ImageBuilder {
      private @Nullable String uuid;
      private @Nullable String localFilePath;
      private @Nullable String privateKey;
      private @Nullable String publicUrl;
      private @Nullable String md5;
      private @Nullable Long width;
      private @Nullable Long height;
      private @Nullable Boolean isSynced;
      private @Nullable Boolean isDeleted;
      private @Nullable String dataUuid;
      private @Nullable String userUuid;

      /** 唯一标识 */
      public @NonNull ImageBuilder setUuid(@NonNull String setterArg) {
        this.uuid = setterArg;
        return this;
      }

      /** 本地地址 */
      public @NonNull ImageBuilder setLocalFilePath(@Nullable String setterArg) {
        this.localFilePath = setterArg;
        return this;
      }

      /** 私钥 */
      public @NonNull ImageBuilder setPrivateKey(@Nullable String setterArg) {
        this.privateKey = setterArg;
        return this;
      }

      /** 公开地址 */
      public @NonNull ImageBuilder setPublicUrl(@Nullable String setterArg) {
        this.publicUrl = setterArg;
        return this;
      }

      /** md5 */
      public @NonNull ImageBuilder setMd5(@Nullable String setterArg) {
        this.md5 = setterArg;
        return this;
      }

      /** 宽 */
      public @NonNull ImageBuilder setWidth(@Nullable Long setterArg) {
        this.width = setterArg;
        return this;
      }

      /** 高 */
      public @NonNull ImageBuilder setHeight(@Nullable Long setterArg) {
        this.height = setterArg;
        return this;
      }

      /** 是否是同步数据 */
      public @NonNull ImageBuilder setIsSynced(@NonNull Boolean setterArg) {
        this.isSynced = setterArg;
        return this;
      }

      /** 是否已经删除 */
      public @NonNull ImageBuilder setIsDeleted(@NonNull Boolean setterArg) {
        this.isDeleted = setterArg;
        return this;
      }

      /** 数据id */
      public @NonNull ImageBuilder setDataUuid(@NonNull String setterArg) {
        this.dataUuid = setterArg;
        return this;
      }

      /** 用户uuid */
      public @NonNull ImageBuilder setUserUuid(@NonNull String setterArg) {
        this.userUuid = setterArg;
        return this;
      }

      /**
       * Required checks fire in field order. With nothing set, the first failure is uuid; with
       * only uuid set, it is isSynced, because the six optional fields in between accept null.
       */
      public @NonNull Image build() {
        Image pigeonReturn = new Image();
        pigeonReturn.setUuid(uuid);
        pigeonReturn.setLocalFilePath(localFilePath);
        pigeonReturn.setPrivateKey(privateKey);
        pigeonReturn.setPublicUrl(publicUrl);
        pigeonReturn.setMd5(md5);
        pigeonReturn.setWidth(width);
        pigeonReturn.setHeight(height);
        pigeonReturn.setIsSynced(isSynced);
        pigeonReturn.setIsDeleted(isDeleted);
        pigeonReturn.setDataUuid(dataUuid);
        pigeonReturn.setUserUuid(userUuid);
        return pigeonReturn;
      }
    }

    /**
     * Eleven entries, one per field, null values included.
     */
    @NonNull
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("uuid", uuid);
      toMapResult.put("localFilePath", localFilePath);
      toMapResult.put("privateKey", privateKey);
      toMapResult.put("publicUrl", publicUrl);
      toMapResult.put("md5", md5);
      toMapResult.put("width", width);
      toMapResult.put("height", height);
      toMapResult.put("isSynced", isSynced);
      toMapResult.put("isDeleted", isDeleted);
      toMapResult.put("dataUuid", dataUuid);
      toMapResult.put("userUuid", userUuid);
      return toMapResult;
    }
    /**
     * width and height go through the Integer-or-Long widening but stay null when absent, while a
     * missing entry for any of the five required keys throws.
     */
    static @NonNull Image fromMap(@NonNull Map<String, Object> map) {
      Image pigeonResult = new Image();
      Object uuid = map.get("uuid");
      pigeonResult.setUuid((String)uuid);
      Object localFilePath = map.get("localFilePath");
      pigeonResult.setLocalFilePath((String)localFilePath);
      Object privateKey = map.get("privateKey");
      pigeonResult.setPrivateKey((String)privateKey);
      Object publicUrl = map.get("publicUrl");
      pigeonResult.setPublicUrl((String)publicUrl);
      Object md5 = map.get("md5");
      pigeonResult.setMd5((String)md5);
      Object width = map.get("width");
      pigeonResult.setWidth(width == null ? null : ((width instanceof Integer) ? (Integer)width : (Long)width));
      Object height = map.get("height");
      pigeonResult.setHeight(height == null ? null : ((height instanceof Integer) ? (Integer)height : (Long)height));
      Object isSynced = map.get("isSynced");
      pigeonResult.setIsSynced((Boolean)isSynced);
      Object isDeleted = map.get("isDeleted");
      pigeonResult.setIsDeleted((Boolean)isDeleted);
      Object dataUuid = map.get("dataUuid");
      pigeonResult.setDataUuid((String)dataUuid);
      Object userUuid = map.get("userUuid");
      pigeonResult.setUserUuid((String)userUuid);
      return pigeonResult;
    }
  }

  /**
   * Adds no custom types. SettingsApi passes only strings, whole numbers and booleans, which the
   * standard codec already encodes, so this subclass behaves exactly like StandardMessageCodec.
   */
  static class SettingsCodec extends StandardMessageCodec {
    /**
     * The codec holds no state, so this one shared instance serves every call, and the private
     * constructor below keeps it the only one.
     */
    public static final SettingsCodec INSTANCE = new SettingsCodec();

    private SettingsCodec() {}
  }

  /**
   * Key-value settings access in getter and setter pairs for String, Long and Boolean. Every
   * method reports through its Callback instead of returning a value; the setters use
   * Callback<Void>, whose only possible argument is null.
   */
  public interface SettingsApi {

    /**
     * Delivers the String stored under key through result.
     */
    void getString2(@NonNull String key, Callback<String> result);

    void setString(@NonNull String key, @Nullable String value, Callback<Void> result);

    /**
     * Whole-number counterpart of getString2; the value arrives as a Long through result.
     */
    void getLong2(@NonNull String key, Callback<Long> result);

    void setLong(@NonNull String key, @Nullable Long value, Callback<Void> result);

    /**
     * Boolean counterpart; the value arrives through result.
     */
    void getBool(@NonNull String key, Callback<Boolean> result);

    void setBool(@NonNull String key, @Nullable Boolean value, Callback<Void> result);
  }
  /**
   * Encodes Plan objects on top of the standard codec by tagging each one with a byte above the
   * standard codec's own type bytes. Other codecs in this file use the same tag 128 for different
   * types, so a message written by PlanCodec must be read by PlanCodec.
   */
  static class PlanCodec extends StandardMessageCodec {
    public static final PlanCodec INSTANCE = new PlanCodec();

    private PlanCodec() {}
    /**
     * Called by readValue after it has read a type byte. A tag of 128 or 129 means the next value
     * is a Plan's map. That map is read with readValue, which handles nested values through this
     * same override, and is rebuilt with Plan.fromMap, so a missing required key surfaces here as
     * IllegalStateException.
     */
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        case (byte)128:         
          return Plan.fromMap((Map<String, Object>) readValue(buffer));
        
        // Tag 129 decodes exactly like 128, to a Plan.
        case (byte)129:         
          return Plan.fromMap((Map<String, Object>) readValue(buffer));
        
        // Any other byte, including the standard codec's own tags for null, numbers, strings,
        // lists and maps, is handled by the superclass.
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    /**
     * Writes a Plan as the byte 128 followed by its toMap() result. Lists of Plan are covered too,
     * because the standard codec writes each list element by calling writeValue, which reaches
     * this override.
     */
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value)     {
      if (value instanceof Plan) {
        stream.write(128);
        // The map goes back through writeValue. A Map is not a Plan, so it falls to the
        // superclass, which writes its entries and sends each value back through this method.
        writeValue(stream, ((Plan) value).toMap());
      } else 
      if (value instanceof Plan) {
        stream.write(129);
        writeValue(stream, ((Plan) value).toMap());
      } else 
{
        // Every value that is not a Plan uses the standard encoding unchanged.
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * Declares plan storage calls using the Plan type above. Each call's outcome is handed to its
   * Callback's success method: a Plan for getPlan, a List<Plan> for the list calls, a Long for
   * countPlans, and null for the rest.
   */
  public interface SaveMoneyDbApi {

    /**
     * A Plan that came from build() or fromMap() has already passed its required-field checks
     * before it reaches this call.
     */
    void savePlan(@NonNull Plan plan, Callback<Void> result);

    void updatePlan(@NonNull Plan plan, Callback<Void> result);

    void deletePlan(@NonNull String uuid, Callback<Void> result);

    void deleteAll(Callback<Void> result);

    void getPlan(@NonNull String uuid, Callback<Plan> result);

    /**
     * Unlike listPlansByUser, this call also takes an includeDeleted flag along with userUuid.
     */
    void listPlans(@NonNull String userUuid, @NonNull Boolean includeDeleted, Callback<List<Plan>> result);

    void listPlansByUser(@NonNull String userUuid, Callback<List<Plan>> result);

    /**
     * The count is reported as a Long through result rather than returned.
     */
    void countPlans(@NonNull String userUuid, Callback<Long> result);
  }
  /**
   * Applies the PlanCodec tagging scheme to Reminder: 128 on write, 128 or 129 decoded through
   * Reminder.fromMap, and any other byte passed to the standard codec.
   */
  static class ReminderCodec extends StandardMessageCodec {
    public static final ReminderCodec INSTANCE = new ReminderCodec();

    private ReminderCodec() {}
    /**
     * Returns a Reminder for tags 128 and 129. A decoded map that lacks a required Reminder key
     * throws IllegalStateException from the matching setter.
     */
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        case (byte)128:         
          return Reminder.fromMap((Map<String, Object>) readValue(buffer));
        
        case (byte)129:         
          return Reminder.fromMap((Map<String, Object>) readValue(buffer));
        
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    /**
     * A Reminder is written as tag 128 followed by its seven-entry map, and the map itself is
     * written by the superclass.
     */
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value)     {
      if (value instanceof Reminder) {
        stream.write(128);
        writeValue(stream, ((Reminder) value).toMap());
      } else 
      if (value instanceof Reminder) {
        stream.write(129);
        writeValue(stream, ((Reminder) value).toMap());
      } else 
{
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * A reminder time for a user. All seven fields are required, so there is no optional state:
   * build() and fromMap() either produce a complete object or throw.
   */
  public static class Reminder {
    /** 是否已经删除 */
    private @NonNull Boolean isDeleted;
    /** 是否是同步数据 */
    private @NonNull Boolean isSynced;
    /** uuid */
    private @NonNull String uuid;
    /** 版本号 */
    private @NonNull Long version;
    /** 小时 */
    private @NonNull Long hour;
    /** 分钟 */
    private @NonNull Long minute;
    /** 用户uuid */
    private @NonNull String userUuid;

    /** 是否已经删除 */
    public @NonNull Boolean isDeleted() {
      return isDeleted;
    }

    public void setIsDeleted(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isDeleted\" is null.");
      }
      this.isDeleted = setterArg;
    }

    /** 是否是同步数据 */
    public @NonNull Boolean isSynced() {
      return isSynced;
    }

    public void setIsSynced(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isSynced\" is null.");
      }
      this.isSynced = setterArg;
    }

    /** uuid */
    public @NonNull String getUuid() {
      return uuid;
    }

    public void setUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"uuid\" is null.");
      }
      this.uuid = setterArg;
    }

    /** 版本号 */
    public @NonNull Long getVersion() {
      return version;
    }

    public void setVersion(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"version\" is null.");
      }
      this.version = setterArg;
    }

    /** 小时 */
    public @NonNull Long getHour() {
      return hour;
    }

    /**
     * Accepts any non-null Long; no range check on hour, or on minute below, is made in this
     * class.
     */
    public void setHour(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"hour\" is null.");
      }
      this.hour = setterArg;
    }

    /** 分钟 */
    public @NonNull Long getMinute() {
      return minute;
    }

    public void setMinute(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"minute\" is null.");
      }
      this.minute = setterArg;
    }

    /** 用户uuid */
    public @NonNull String getUserUuid() {
      return userUuid;
    }

    public void setUserUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"userUuid\" is null.");
      }
      this.userUuid = setterArg;
    }

    /** Constructor is non-public to enforce null safety; use Builder. */
    private Reminder() {}

    /**
     * All seven values start as null, so build() on a fresh builder fails at its first field,
     * isDeleted.
     */
    public static final class ReminderBuilder {
      private @Nullable Boolean isDeleted;
      private @Nullable Boolean isSynced;
      private @Nullable String uuid;
      private @Nullable Long version;
      private @Nullable Long hour;
      private @Nullable Long minute;
      private @Nullable String userUuid;

      /** 是否已经删除 */
      public @NonNull ReminderBuilder setIsDeleted(@NonNull Boolean setterArg) {
        this.isDeleted = setterArg;
        return this;
      }

      /** 是否是同步数据 */
      public @NonNull ReminderBuilder setIsSynced(@NonNull Boolean setterArg) {
        this.isSynced = setterArg;
        return this;
      }

      /** uuid */
      public @NonNull ReminderBuilder setUuid(@NonNull String setterArg) {
        this.uuid = setterArg;
        return this;
      }

      /** 版本号 */
      public @NonNull ReminderBuilder setVersion(@NonNull Long setterArg) {
        this.version = setterArg;
        return this;
      }

      /** 小时 */
      public @NonNull ReminderBuilder setHour(@NonNull Long setterArg) {
        this.hour = setterArg;
        return this;
      }

      /** 分钟 */
      public @NonNull ReminderBuilder setMinute(@NonNull Long setterArg) {
        this.minute = setterArg;
        return this;
      }

      /** 用户uuid */
      public @NonNull ReminderBuilder setUserUuid(@NonNull String setterArg) {
        this.userUuid = setterArg;
        return this;
      }

      /**
       * Fields are checked in the order isDeleted, isSynced, uuid, version, hour, minute,
       * userUuid, and the first null one throws.
       */
      public @NonNull Reminder build() {
        Reminder pigeonReturn = new Reminder();
        pigeonReturn.setIsDeleted(isDeleted);
        pigeonReturn.setIsSynced(isSynced);
        pigeonReturn.setUuid(uuid);
        pigeonReturn.setVersion(version);
        pigeonReturn.setHour(hour);
        pigeonReturn.setMinute(minute);
        pigeonReturn.setUserUuid(userUuid);
        return pigeonReturn;
      }
    }

    /**
     * One entry per field. A HashMap keeps no defined order, so the order of entries on the wire
     * is not fixed.
     */
    @NonNull
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("isDeleted", isDeleted);
      toMapResult.put("isSynced", isSynced);
      toMapResult.put("uuid", uuid);
      toMapResult.put("version", version);
      toMapResult.put("hour", hour);
      toMapResult.put("minute", minute);
      toMapResult.put("userUuid", userUuid);
      return toMapResult;
    }
    /**
     * version, hour and minute go through the Integer-or-Long widening. For example, an hour sent
     * as 9 arrives as Integer 9 and is stored as 9L.
     */
    static @NonNull Reminder fromMap(@NonNull Map<String, Object> map) {
      Reminder pigeonResult = new Reminder();
      Object isDeleted = map.get("isDeleted");
      pigeonResult.setIsDeleted((Boolean)isDeleted);
      Object isSynced = map.get("isSynced");
      pigeonResult.setIsSynced((Boolean)isSynced);
      Object uuid = map.get("uuid");
      pigeonResult.setUuid((String)uuid);
      Object version = map.get("version");
      pigeonResult.setVersion(version == null ? null : ((version instanceof Integer) ? (Integer)version : (Long)version));
      Object hour = map.get("hour");
      pigeonResult.setHour(hour == null ? null : ((hour instanceof Integer) ? (Integer)hour : (Long)hour));
      Object minute = map.get("minute");
      pigeonResult.setMinute(minute == null ? null : ((minute instanceof Integer) ? (Integer)minute : (Long)minute));
      Object userUuid = map.get("userUuid");
      pigeonResult.setUserUuid((String)userUuid);
      return pigeonResult;
    }
  }

  /**
   * Declares reminder storage calls parallel to the plan ones, with clearAll where the plan calls
   * have deleteAll. It has two list calls that both take userUuid and an includeDeleted flag.
   */
  public interface AlarmDbApi {
    void saveReminder(@NonNull Reminder reminder, Callback<Void> result);

    void updateReminder(@NonNull Reminder reminder, Callback<Void> result);

    void deleteReminder(@NonNull String uuid, Callback<Void> result);

    void clearAll(Callback<Void> result);

    void getReminder(@NonNull String uuid, Callback<Reminder> result);

    void listReminders(@NonNull String userUuid, @NonNull Boolean includeDeleted, Callback<List<Reminder>> result);

    void listActiveReminders(@NonNull String userUuid, @NonNull Boolean includeDeleted, Callback<List<Reminder>> result);

    /**
     * The count arrives through Callback<Long>.
     */
    void countReminders(@NonNull String userUuid, Callback<Long> result);
  }
  /**
   * Tags Category the same way: byte 128 on write, and 128 or 129 read back through
   * Category.fromMap.
   */
  static class CategoryCodec extends StandardMessageCodec {
    public static final CategoryCodec INSTANCE = new CategoryCodec();

    private CategoryCodec() {}
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        case (byte)128:         
          return Category.fromMap((Map<String, Object>) readValue(buffer));
        
        case (byte)129:         
          return Category.fromMap((Map<String, Object>) readValue(buffer));
        
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    /**
     * Writes a Category as tag 128 plus its thirteen-entry map; everything else goes to the
     * standard codec.
     */
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value)     {
      if (value instanceof Category) {
        stream.write(128);
        writeValue(stream, ((Category) value).toMap());
      } else 
      if (value instanceof Category) {
        stream.write(129);
        writeValue(stream, ((Category) value).toMap());
      } else 
{
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * One category entry. id and parentUuid are the only optional fields, and the other eleven are
   * required. id is a Long, unlike the String identifiers uuid, userUuid, parentUuid and bookUuid.
   */
  public static class Category {
    /** 数据库id */
    private @Nullable Long id;
    /** uuid */
    private @NonNull String uuid;
    /** 版本号 */
    private @NonNull Long version;
    /** 图标 */
    private @NonNull String icon;
    /** 名字 */
    private @NonNull String name;
    /** 分类排序 */
    private @NonNull Long sortOrder;
    /** 是否是系统分类 */
    private @NonNull Boolean isSystem;
    /** 是否已删除 */
    private @NonNull Boolean isDeleted;
    /** 是否是同步数据 */
    private @NonNull Boolean isSynced;
    /** 用户uuid */
    private @NonNull String userUuid;
    /** 父类型 */
    private @Nullable String parentUuid;
    /** 账本uuid */
    private @NonNull String bookUuid;
    /** 类型 */
    private @NonNull String type;

    /** 数据库id */
    public @Nullable Long getId() {
      return id;
    }

    /**
     * null is accepted, and toMap() then sends "id" with a null value.
     */
    public void setId(@Nullable Long setterArg) {
      this.id = setterArg;
    }

    /** uuid */
    public @NonNull String getUuid() {
      return uuid;
    }

    public void setUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"uuid\" is null.");
      }
      this.uuid = setterArg;
    }

    /** 版本号 */
    public @NonNull Long getVersion() {
      return version;
    }

    public void setVersion(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"version\" is null.");
      }
      this.version = setterArg;
    }

    /** 图标 */
    public @NonNull String getIcon() {
      return icon;
    }

    public void setIcon(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"icon\" is null.");
      }
      this.icon = setterArg;
    }

    /** 名字 */
    public @NonNull String getName() {
      return name;
    }

    public void setName(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"name\" is null.");
      }
      this.name = setterArg;
    }

    /** 分类排序 */
    public @NonNull Long getSortOrder() {
      return sortOrder;
    }

    /**
     * Accepts any non-null Long. Nothing here keeps sortOrder values distinct or contiguous across
     * categories.
     */
    public void setSortOrder(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"sortOrder\" is null.");
      }
      this.sortOrder = setterArg;
    }

    /** 是否是系统分类 */
    public @NonNull Boolean isSystem() {
      return isSystem;
    }

    public void setIsSystem(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isSystem\" is null.");
      }
      this.isSystem = setterArg;
    }

    /** 是否已删除 */
    public @NonNull Boolean isDeleted() {
      return isDeleted;
    }

    public void setIsDeleted(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isDeleted\" is null.");
      }
      this.isDeleted = setterArg;
    }

    /** 是否是同步数据 */
    public @NonNull Boolean isSynced() {
      return isSynced;
    }

    public void setIsSynced(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isSynced\" is null.");
      }
      this.isSynced = setterArg;
    }

    /** 用户uuid */
    public @NonNull String getUserUuid() {
      return userUuid;
    }

    public void setUserUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"userUuid\" is null.");
      }
      this.userUuid = setterArg;
    }

    /** 父类型 */
    public @Nullable String getParentUuid() {
      return parentUuid;
    }

    /**
     * Optional field. Nothing checks that a non-null value names an existing category or differs
     * from uuid.
     */
    public void setParentUuid(@Nullable String setterArg) {
      this.parentUuid = setterArg;
    }

    /** 账本uuid */
    public @NonNull String getBookUuid() {
      return bookUuid;
    }

    public void setBookUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"bookUuid\" is null.");
      }
      this.bookUuid = setterArg;
    }

    /** 类型 */
    public @NonNull String getType() {
      return type;
    }

    public void setType(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"type\" is null.");
      }
      this.type = setterArg;
    }

    /** Constructor is non-public to enforce null safety; use Builder. */
    private Category() {}

    /**
     * id and parentUuid may stay unset; every other field must be set before build().
     */
    public static final class CategoryBuilder {
      private @Nullable Long id;
      private @Nullable String uuid;
      private @Nullable Long version;
      private @Nullable String icon;
      private @Nullable String name;
      private @Nullable Long sortOrder;
      private @Nullable Boolean isSystem;
      private @Nullable Boolean isDeleted;
      private @Nullable Boolean isSynced;
      private @Nullable String userUuid;
      private @Nullable String parentUuid;
      private @Nullable String bookUuid;
      private @Nullable String type;

      /** 数据库id */
      public @NonNull CategoryBuilder setId(@Nullable Long setterArg) {
        this.id = setterArg;
        return this;
      }

      /** uuid */
      public @NonNull CategoryBuilder setUuid(@NonNull String setterArg) {
        this.uuid = setterArg;
        return this;
      }

      /** 版本号 */
      public @NonNull CategoryBuilder setVersion(@NonNull Long setterArg) {
        this.version = setterArg;
        return this;
      }

      /** 图标 */
      public @NonNull CategoryBuilder setIcon(@NonNull String setterArg) {
        this.icon = setterArg;
        return this;
      }

      /** 名字 */
      public @NonNull CategoryBuilder setName(@NonNull String setterArg) {
        this.name = setterArg;
        return this;
      }

      /** 分类排序 */
      public @NonNull CategoryBuilder setSortOrder(@NonNull Long setterArg) {
        this.sortOrder = setterArg;
        return this;
      }

      /** 是否是系统分类 */
      public @NonNull CategoryBuilder setIsSystem(@NonNull Boolean setterArg) {
        this.isSystem = setterArg;
        return this;
      }

      /** 是否已删除 */
      public @NonNull CategoryBuilder setIsDeleted(@NonNull Boolean setterArg) {
        this.isDeleted = setterArg;
        return this;
      }

      /** 是否是同步数据 */
      public @NonNull CategoryBuilder setIsSynced(@NonNull Boolean setterArg) {
        this.isSynced = setterArg;
        return this;
      }

      /** 用户uuid */
      public @NonNull CategoryBuilder setUserUuid(@NonNull String setterArg) {
        this.userUuid = setterArg;
        return this;
      }

      /** 父类型 */
      public @NonNull CategoryBuilder setParentUuid(@Nullable String setterArg) {
        this.parentUuid = setterArg;
        return this;
      }

      /** 账本uuid */
      public @NonNull CategoryBuilder setBookUuid(@NonNull String setterArg) {
        this.bookUuid = setterArg;
        return this;
      }

      /** 类型 */
      public @NonNull CategoryBuilder setType(@NonNull String setterArg) {
        this.type = setterArg;
        return this;
      }

      /**
       * Checks run in field order after the optional id, starting with uuid, and the first
       * required field still null throws.
       */
      public @NonNull Category build() {
        Category pigeonReturn = new Category();
        pigeonReturn.setId(id);
        pigeonReturn.setUuid(uuid);
        pigeonReturn.setVersion(version);
        pigeonReturn.setIcon(icon);
        pigeonReturn.setName(name);
        pigeonReturn.setSortOrder(sortOrder);
        pigeonReturn.setIsSystem(isSystem);
        pigeonReturn.setIsDeleted(isDeleted);
        pigeonReturn.setIsSynced(isSynced);
        pigeonReturn.setUserUuid(userUuid);
        pigeonReturn.setParentUuid(parentUuid);
        pigeonReturn.setBookUuid(bookUuid);
        pigeonReturn.setType(type);
        return pigeonReturn;
      }
    }

    /**
     * Thirteen entries, one per field, with id and parentUuid included even when null.
     */
    @NonNull
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("id", id);
      toMapResult.put("uuid", uuid);
      toMapResult.put("version", version);
      toMapResult.put("icon", icon);
      toMapResult.put("name", name);
      toMapResult.put("sortOrder", sortOrder);
      toMapResult.put("isSystem", isSystem);
      toMapResult.put("isDeleted", isDeleted);
      toMapResult.put("isSynced", isSynced);
      toMapResult.put("userUuid", userUuid);
      toMapResult.put("parentUuid", parentUuid);
      toMapResult.put("bookUuid", bookUuid);
      toMapResult.put("type", type);
      return toMapResult;
    }
    /**
     * id is optional but is still widened from Integer to Long when present: an id of 42 arrives
     * as Integer 42 and is stored as 42L. version and sortOrder are widened the same way and must
     * be present.
     */
    static @NonNull Category fromMap(@NonNull Map<String, Object> map) {
      Category pigeonResult = new Category();
      Object id = map.get("id");
      pigeonResult.setId(id == null ? null : ((id instanceof Integer) ? (Integer)id : (Long)id));
      Object uuid = map.get("uuid");
      pigeonResult.setUuid((String)uuid);
      Object version = map.get("version");
      pigeonResult.setVersion(version == null ? null : ((version instanceof Integer) ? (Integer)version : (Long)version));
      Object icon = map.get("icon");
      pigeonResult.setIcon((String)icon);
      Object name = map.get("name");
      pigeonResult.setName((String)name);
      Object sortOrder = map.get("sortOrder");
      pigeonResult.setSortOrder(sortOrder == null ? null : ((sortOrder instanceof Integer) ? (Integer)sortOrder : (Long)sortOrder));
      Object isSystem = map.get("isSystem");
      pigeonResult.setIsSystem((Boolean)isSystem);
      Object isDeleted = map.get("isDeleted");
      pigeonResult.setIsDeleted((Boolean)isDeleted);
      Object isSynced = map.get("isSynced");
      pigeonResult.setIsSynced((Boolean)isSynced);
      Object userUuid = map.get("userUuid");
      pigeonResult.setUserUuid((String)userUuid);
      Object parentUuid = map.get("parentUuid");
      pigeonResult.setParentUuid((String)parentUuid);
      Object bookUuid = map.get("bookUuid");
      pigeonResult.setBookUuid((String)bookUuid);
      Object type = map.get("type");
      pigeonResult.setType((String)type);
      return pigeonResult;
    }
  }

  /**
   * Declares category storage calls. deleteCategory and getCategory identify a category by both
   * bookUuid and uuid, while the list and count calls select by either a bookUuid or a userUuid.
   */
  public interface CategoryDbApi {

    void saveCategory(@NonNull Category category, Callback<Void> result);

    void updateCategory(@NonNull Category category, Callback<Void> result);

    void deleteCategory(@NonNull String bookUuid, @NonNull String uuid, Callback<Void> result);

    void clearAll(Callback<Void> result);

    void getCategory(@NonNull String bookUuid, @NonNull String uuid, Callback<Category> result);

    void listCategories(@NonNull String bookUuid, @NonNull Boolean includeDeleted, Callback<List<Category>> result);

    void listActive(@NonNull String userUuid, @NonNull Boolean includeDeleted, Callback<List<Category>> result);

    /**
     * Takes an isSynced flag where the neighbouring list calls take includeDeleted.
     */
    void listSystem(@NonNull String userUuid, @NonNull Boolean isSynced, Callback<List<Category>> result);

    void listByUserAndType(@NonNull String userUuid, @NonNull String type, @NonNull Boolean includeDeleted, Callback<List<Category>> result);

    void listByBook(@NonNull String bookUuid, Callback<List<Category>> result);

    /**
     * countCategories narrows by bookUuid and type, while countByUser uses userUuid alone; both
     * report a Long.
     */
    void countCategories(@NonNull String bookUuid, @NonNull String type, Callback<Long> result);

    void countByUser(@NonNull String userUuid, Callback<Long> result);
  }
  /**
   * Tags Record the same way: byte 128 on write, and 128 or 129 read back through Record.fromMap.
   */
  static class RecordCodec extends StandardMessageCodec {
    public static final RecordCodec INSTANCE = new RecordCodec();

    private RecordCodec() {}
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        case (byte)128:         
          return Record.fromMap((Map<String, Object>) readValue(buffer));
        
        case (byte)129:         
          return Record.fromMap((Map<String, Object>) readValue(buffer));
        
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    /**
     * Writes a Record as tag 128 plus its sixteen-entry map; values of any other type go to the
     * standard codec.
     */
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value)     {
      if (value instanceof Record) {
        stream.write(128);
        writeValue(stream, ((Record) value).toMap());
      } else 
      if (value instanceof Record) {
        stream.write(129);
        writeValue(stream, ((Record) value).toMap());
      } else 
{
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * One bill record. icon, name and bookUuid may be null, and the other thirteen fields are
   * required. amount is a Long, so amounts travel as whole numbers, unlike Plan.money, which is a
   * Double.
   */
  public static class Record {
    private @NonNull String uuid;
    private @NonNull Long version;
    private @Nullable String icon;
    private @Nullable String name;
    /**
     * Optional here, while Category requires its own bookUuid.
     */
    private @Nullable String bookUuid;
    /** 是否是系统默认创建的数据 */
    private @NonNull Boolean isSystem;
    /**
     * Required String. This class does not check that it names an existing Category.
     */
    private @NonNull String categoryUuid;
    /** 金额 */
    private @NonNull Long amount;
    /** 记录时间 */
    private @NonNull Long date;
    /** 类型 */
    private @NonNull String type;
    /** 备注 */
    private @NonNull String remark;
    /** 是否已删除 */
    private @NonNull Boolean isDeleted;
    /** 是否是同步数据 */
    private @NonNull Boolean isSynced;
    /** 用户uuid */
    private @NonNull String userUuid;
    /** 创建时间  */
    private @NonNull Long firstAddAt;
    /** 上次修改时间 */
    private @NonNull Long modifiedAt;

    public @NonNull String getUuid() {
      return uuid;
    }

    public void setUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"uuid\" is null.");
      }
      this.uuid = setterArg;
    }

    public @NonNull Long getVersion() {
      return version;
    }

    public void setVersion(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"version\" is null.");
      }
      this.version = setterArg;
    }

    public @Nullable String getIcon() {
      return icon;
    }

    public void setIcon(@Nullable String setterArg) {
      this.icon = setterArg;
    }

    public @Nullable String getName() {
      return name;
    }

    public void setName(@Nullable String setterArg) {
      this.name = setterArg;
    }

    public @Nullable String getBookUuid() {
      return bookUuid;
    }

    public void setBookUuid(@Nullable String setterArg) {
      this.bookUuid = setterArg;
    }

    /** 是否是系统默认创建的数据 */
    public @NonNull Boolean isSystem() {
      return isSystem;
    }

    public void setIsSystem(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isSystem\" is null.");
      }
      this.isSystem = setterArg;
    }

    public @NonNull String getCategoryUuid() {
      return categoryUuid;
    }

    public void setCategoryUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"categoryUuid\" is null.");
      }
      this.categoryUuid = setterArg;
    }

    /** 金额 */
    public @NonNull Long getAmount() {
      return amount;
    }

    /**
     * Accepts any non-null Long, including zero and negative values; no sign rule is applied here.
     */
    public void setAmount(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"amount\" is null.");
      }
      this.amount = setterArg;
    }

    /** 记录时间 */
    public @NonNull Long getDate() {
      return date;
    }

    public void setDate(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"date\" is null.");
      }
      this.date = setterArg;
    }

    /** 类型 */
    public @NonNull String getType() {
      return type;
    }

    public void setType(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"type\" is null.");
      }
      this.type = setterArg;
    }

    /** 备注 */
    public @NonNull String getRemark() {
      return remark;
    }

    /**
     * remark is required, so a record with no remark must carry an empty string rather than null.
     */
    public void setRemark(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"remark\" is null.");
      }
      this.remark = setterArg;
    }

    /** 是否已删除 */
    public @NonNull Boolean isDeleted() {
      return isDeleted;
    }

    public void setIsDeleted(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isDeleted\" is null.");
      }
      this.isDeleted = setterArg;
    }

    /** 是否是同步数据 */
    public @NonNull Boolean isSynced() {
      return isSynced;
    }

    public void setIsSynced(@NonNull Boolean setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"isSynced\" is null.");
      }
      this.isSynced = setterArg;
    }

    /** 用户uuid */
    public @NonNull String getUserUuid() {
      return userUuid;
    }

    public void setUserUuid(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"userUuid\" is null.");
      }
      this.userUuid = setterArg;
    }

    /** 创建时间  */
    public @NonNull Long getFirstAddAt() {
      return firstAddAt;
    }

    public void setFirstAddAt(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"firstAddAt\" is null.");
      }
      this.firstAddAt = setterArg;
    }

    /** 上次修改时间 */
    public @NonNull Long getModifiedAt() {
      return modifiedAt;
    }

    public void setModifiedAt(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"modifiedAt\" is null.");
      }
      this.modifiedAt = setterArg;
    }

    /** Constructor is non-public to enforce null safety; use Builder. */
    private Record() {}

    /**
     * Only icon, name and bookUuid may be left unset before build().
     */
    public static final class RecordBuilder {
      private @Nullable String uuid;
      private @Nullable Long version;
      private @Nullable String icon;
      private @Nullable String name;
      private @Nullable String bookUuid;
      private @Nullable Boolean isSystem;
      private @Nullable String categoryUuid;
      private @Nullable Long amount;
      private @Nullable Long date;
      private @Nullable String type;
      private @Nullable String remark;
      private @Nullable Boolean isDeleted;
      private @Nullable Boolean isSynced;
      private @Nullable String userUuid;
      private @Nullable Long firstAddAt;
      private @Nullable Long modifiedAt;

      public @NonNull RecordBuilder setUuid(@NonNull String setterArg) {
        this.uuid = setterArg;
        return this;
      }

      public @NonNull RecordBuilder setVersion(@NonNull Long setterArg) {
        this.version = setterArg;
        return this;
      }

      public @NonNull RecordBuilder setIcon(@Nullable String setterArg) {
        this.icon = setterArg;
        return this;
      }

      public @NonNull RecordBuilder setName(@Nullable String setterArg) {
        this.name = setterArg;
        return this;
      }

      public @NonNull RecordBuilder setBookUuid(@Nullable String setterArg) {
        this.bookUuid = setterArg;
        return this;
      }

      /** 是否是系统默认创建的数据 */
      public @NonNull RecordBuilder setIsSystem(@NonNull Boolean setterArg) {
        this.isSystem = setterArg;
        return this;
      }

      public @NonNull RecordBuilder setCategoryUuid(@NonNull String setterArg) {
        this.categoryUuid = setterArg;
        return this;
      }

      /** 金额 */
      public @NonNull RecordBuilder setAmount(@NonNull Long setterArg) {
        this.amount = setterArg;
        return this;
      }

      /** 记录时间 */
      public @NonNull RecordBuilder setDate(@NonNull Long setterArg) {
        this.date = setterArg;
        return this;
      }

      /** 类型 */
      public @NonNull RecordBuilder setType(@NonNull String setterArg) {
        this.type = setterArg;
        return this;
      }

      /** 备注 */
      public @NonNull RecordBuilder setRemark(@NonNull String setterArg) {
        this.remark = setterArg;
        return this;
      }

      /** 是否已删除 */
      public @NonNull RecordBuilder setIsDeleted(@NonNull Boolean setterArg) {
        this.isDeleted = setterArg;
        return this;
      }

      /** 是否是同步数据 */
      public @NonNull RecordBuilder setIsSynced(@NonNull Boolean setterArg) {
        this.isSynced = setterArg;
        return this;
      }

      /** 用户uuid */
      public @NonNull RecordBuilder setUserUuid(@NonNull String setterArg) {
        this.userUuid = setterArg;
        return this;
      }

      /** 创建时间  */
      public @NonNull RecordBuilder setFirstAddAt(@NonNull Long setterArg) {
        this.firstAddAt = setterArg;
        return this;
      }

      /** 上次修改时间 */
      public @NonNull RecordBuilder setModifiedAt(@NonNull Long setterArg) {
        this.modifiedAt = setterArg;
        return this;
      }

      /**
       * Example: setting every field except remark gets through type and then throws
       * IllegalStateException at setRemark, naming "remark".
       */
      public @NonNull Record build() {
        Record pigeonReturn = new Record();
        pigeonReturn.setUuid(uuid);
        pigeonReturn.setVersion(version);
        pigeonReturn.setIcon(icon);
        pigeonReturn.setName(name);
        pigeonReturn.setBookUuid(bookUuid);
        pigeonReturn.setIsSystem(isSystem);
        pigeonReturn.setCategoryUuid(categoryUuid);
        pigeonReturn.setAmount(amount);
        pigeonReturn.setDate(date);
        pigeonReturn.setType(type);
        pigeonReturn.setRemark(remark);
        pigeonReturn.setIsDeleted(isDeleted);
        pigeonReturn.setIsSynced(isSynced);
        pigeonReturn.setUserUuid(userUuid);
        pigeonReturn.setFirstAddAt(firstAddAt);
        pigeonReturn.setModifiedAt(modifiedAt);
        return pigeonReturn;
      }
    }

    /**
     * Sixteen entries, one per field, with the three optional fields included even when null.
     */
    @NonNull
    Map<String, Object> toMap() {
      Map<String, Object> toMapResult = new HashMap<>();
      toMapResult.put("uuid", uuid);
      toMapResult.put("version", version);
      toMapResult.put("icon", icon);
      toMapResult.put("name", name);
      toMapResult.put("bookUuid", bookUuid);
      toMapResult.put("isSystem", isSystem);
      toMapResult.put("categoryUuid", categoryUuid);
      toMapResult.put("amount", amount);
      toMapResult.put("date", date);
      toMapResult.put("type", type);
      toMapResult.put("remark", remark);
      toMapResult.put("isDeleted", isDeleted);
      toMapResult.put("isSynced", isSynced);
      toMapResult.put("userUuid", userUuid);
      toMapResult.put("firstAddAt", firstAddAt);
      toMapResult.put("modifiedAt", modifiedAt);
      return toMapResult;
    }
    /**
     * Five whole-number fields are widened: version, amount, date, firstAddAt and modifiedAt. An
     * amount of 1500 arrives as Integer and becomes 1500L, while 3000000000 exceeds 32 bits and
     * already arrives as a Long.
     */
    static @NonNull Record fromMap(@NonNull Map<String, Object> map) {
      Record pigeonResult = new Record();
      Object uuid = map.get("uuid");
      pigeonResult.setUuid((String)uuid);
      Object version = map.get("version");
      pigeonResult.setVersion(version == null ? null : ((version instanceof Integer) ? (Integer)version : (Long)version));
      Object icon = map.get("icon");
      pigeonResult.setIcon((String)icon);
      Object name = map.get("name");
      pigeonResult.setName((String)name);
      Object bookUuid = map.get("bookUuid");
      pigeonResult.setBookUuid((String)bookUuid);
      Object isSystem = map.get("isSystem");
      pigeonResult.setIsSystem((Boolean)isSystem);
      Object categoryUuid = map.get("categoryUuid");
      pigeonResult.setCategoryUuid((String)categoryUuid);
      Object amount = map.get("amount");
      pigeonResult.setAmount(amount == null ? null : ((amount instanceof Integer) ? (Integer)amount : (Long)amount));
      Object date = map.get("date");
      pigeonResult.setDate(date == null ? null : ((date instanceof Integer) ? (Integer)date : (Long)date));
      Object type = map.get("type");
      pigeonResult.setType((String)type);
      Object remark = map.get("remark");
      pigeonResult.setRemark((String)remark);
      Object isDeleted = map.get("isDeleted");
      pigeonResult.setIsDeleted((Boolean)isDeleted);
      Object isSynced = map.get("isSynced");
      pigeonResult.setIsSynced((Boolean)isSynced);
      Object userUuid = map.get("userUuid");
      pigeonResult.setUserUuid((String)userUuid);
      Object firstAddAt = map.get("firstAddAt");
      pigeonResult.setFirstAddAt(firstAddAt == null ? null : ((firstAddAt instanceof Integer) ? (Integer)firstAddAt : (Long)firstAddAt));
      Object modifiedAt = map.get("modifiedAt");
      pigeonResult.setModifiedAt(modifiedAt == null ? null : ((modifiedAt instanceof Integer) ? (Integer)modifiedAt : (Long)modifiedAt));
      return pigeonResult;
    }
  }

  /**
   * Declares record storage and query calls. Apart from saveRecord and updateRecord, which take a
   * Record, and listAll and clearAll, which take no selector, the calls select by uuid, userUuid
   * or bookUuid plus type strings and Boolean flags. Every result, including the Long from
   * countRecords and sumAmount, arrives through a Callback.
   */
  public interface BillDbApi {
    void saveRecord(@NonNull Record record, Callback<Void> result);

    void updateRecord(@NonNull Record record, Callback<Void> result);

    void deleteRecord(@NonNull String uuid, Callback<Void> result);

    void clearAll(Callback<Void> result);

    void getRecord(@NonNull String uuid, Callback<Record> result);

    void listByUserAndType(@NonNull String userUuid, @NonNull String type, Callback<List<Record>> result);

    void countRecords(@NonNull String userUuid, Callback<Long> result);

    void listAll(Callback<List<Record>> result);

    void listByBook(@NonNull String bookUuid, @NonNull Boolean isDeleted, Callback<List<Record>> result);

    /**
     * Selects by bookUuid, type and an isDeleted flag.
     */
    void listRecordsByUser(@NonNull String bookUuid, @NonNull String type, @NonNull Boolean isDeleted, Callback<List<Record>> result);

    void listByBookAndDate(@NonNull String bookUuid, @NonNull String type, Callback<List<Record>> result);

    void listByCategory(@NonNull String bookUuid, Callback<List<Record>> result);

    void listByType(@NonNull String userUuid, Callback<List<Record>> result);

    /**
     * Takes both an isDeleted and an isSync flag along with bookUuid and type.
     */
    void listBookRecordsByTypeAndFilter(@NonNull String bookUuid, @NonNull String type, @NonNull Boolean isDeleted, @NonNull Boolean isSync, Callback<List<Record>> result);

    void listDeleted(@NonNull String userUuid, @NonNull Boolean isDeleted, Callback<List<Record>> result);

    void listUnsynced(@NonNull String userUuid, @NonNull String type, @NonNull Boolean isDeleted, Callback<List<Record>> result);

    /**
     * The total comes back as a Long through result, matching the whole-number type of
     * Record.amount.
     */
    void sumAmount(@NonNull String bookUuid, Callback<Long> result);

    void listByRange(@NonNull String userUuid, @NonNull String type, @NonNull Boolean isDeleted, @NonNull Boolean isSync, Callback<List<Record>> result);
  }
  /**
   * Uses a single tag: Image is written as 128, only 128 is decoded as Image, and all other bytes
   * go to the standard codec.
   */
  static class ImageCodec extends StandardMessageCodec {
    public static final ImageCodec INSTANCE = new ImageCodec();

    private ImageCodec() {}
    /**
     * A decoded map that lacks uuid, isSynced, isDeleted, dataUuid or userUuid throws
     * IllegalStateException from Image.fromMap.
     */
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        case (byte)128:         
          return Image.fromMap((Map<String, Object>) readValue(buffer));
        
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    /**
     * A List<Image> is written element by element through this override, so each Image carries its
     * own tag.
     */
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value)     {
      if (value instanceof Image) {
        stream.write(128);
        writeValue(stream, ((Image) value).toMap());
      } else 
{
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * Declares image storage calls. saveImages takes a whole list in one call, listImages selects by
   * dataUuid, and getImages looks images up from a list of uuid strings.
   */
  public interface ImageDbApi {

    void saveImages(@NonNull List<Image> images, Callback<Void> result);

    void clearAll(Callback<Void> result);

    void listImages(@NonNull String dataUuid, Callback<List<Image>> result);

    /**
     * Takes several uuids in one call and returns the matching images as a single list.
     */
    void getImages(@NonNull List<String> uuidList, Callback<List<Image>> result);
  }
  /**
   * Tags UserProfile with 128 on write, and decodes 128 or 129 through UserProfile.fromMap.
   */
  static class UserCodec extends StandardMessageCodec {
    public static final UserCodec INSTANCE = new UserCodec();

    private UserCodec() {}
    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
      switch (type) {
        case (byte)128:         
          return UserProfile.fromMap((Map<String, Object>) readValue(buffer));
        
        case (byte)129:         
          return UserProfile.fromMap((Map<String, Object>) readValue(buffer));
        
        default:        
          return super.readValueOfType(type, buffer);
        
      }
    }
    /**
     * A UserProfile is written as tag 128 followed by its sixteen-entry map, which the superclass
     * writes.
     */
    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value)     {
      if (value instanceof UserProfile) {
        stream.write(128);
        writeValue(stream, ((UserProfile) value).toMap());
      } else 
      if (value instanceof UserProfile) {
        stream.write(129);
        writeValue(stream, ((UserProfile) value).toMap());
      } else 
{
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * Declares user profile calls. mergeUser takes the old and the new profile together,
   * getCurrentUser takes no key, and clearSession takes nothing but its callback; all results
   * arrive through a Callback.
   */
  public interface UserDbApi {

    /** 保存用户信息 */
    void saveUser(@NonNull UserProfile user, Callback<Void> result);

    /** 更新用户信息 */
    void updateUser(@NonNull UserProfile user, Callback<Void> result);

    /** 合并用户信息 */
    void mergeUser(@NonNull UserProfile oldUserProfile, @NonNull UserProfile newUserProfile, Callback<Void> result);

    /** 删除用户 */
    void deleteUser(@NonNull String uuid, Callback<Void> result);

    /** 获取用户信息 */
    void getUser(@NonNull String uuid, Callback<UserProfile> result);

    /** 获取当前用户信息 */
    void getCurrentUser(Callback<UserProfile> result);

    /** 清除会话信息 */
    void clearSession(Callback<Void> result);
  }

  /**
   * Single-method result sink used by every host interface here. An implementation passes its
   * result to success, or null for Callback<Void>. It has no failure method, so wrapError builds
   * the separate error map.
   */
  public interface Callback<T> {
    void success(T obj);
  }

  /**
   * Turns any Throwable into a map of three String entries. Example: new
   * IllegalStateException("boom") with no cause gives message "java.lang.IllegalStateException:
   * boom", code "IllegalStateException", and details that begin "Cause: null, Stacktrace: "
   * followed by the stack trace text.
   */
  static Map<String, Object> wrapError(@NonNull Throwable exception) {
    Map<String, Object> errorMap = new HashMap<>();
    // Throwable.toString() puts the full class name before the message, and gives only the class
    // name when the message is null.
    errorMap.put(
        "message", exception.toString());
    // getSimpleName drops the package, so two exception classes with the same simple name in
    // different packages produce the same code.
    errorMap.put(
        "code",
        exception.getClass().getSimpleName());
    // String concatenation prints a null cause as the text null, and the stack trace text comes
    // from android.util.Log.
    errorMap.put(
        "details",
        "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorMap;
  }
}
