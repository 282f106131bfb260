package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends ServerConfig {

	public static final int LEVEL_ONE = 1;
	public static final int LEVEL_FOUR = 4;
	public static final int KIND_ONE = 1;
	public static final int LEVEL_TWO = 2;
	public static final int LEVEL_THREE = 3;
	public static final int KIND_THREE = 3;
	public static final int LEVEL_ZERO = 0;
	public static final int KIND_TWO = 2;
	public static final int MODE_TWO = 2;
	public static final int TYPE_TWO = 2;
	public static final int LOAD_MODE_C = 1;
	public static final int KIND_FOUR = 4;
	public static final int NO_VALUE = 0;
	public static final int LEVEL_NONE = -1;
	public static final int LOAD_MODE_S = 4;
	public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{},
			new byte[]{});
	public static final String CONFIG_LABEL = StringDecoder.decode(new byte[]{},
			new byte[]{});
	public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{},
			new byte[]{});
	private String origin;
	private String adLabel;
	private int batchSize;
	private String name2;
	private Long createdAt;
	private int cachedIndex;
	private String description2;
	private String adId;
	private List<String> pages;
	private Double cachedRate;
	private String adRefKey;
	private int positionId;
	private JSONObject payload;
	private String source;
	private long createdAt2;
	private int height;
	private String cacheKey;
	private String subject2;
	private String summary2;
	private String mimeType;
	private Boolean enabled2;
	private String title;
	private int authWeight;
	private String content2;
	private String region3;
	private String locale;
	private String extraLabel;
	private String fileName;
	private String imageUrl;
	private List<String> tags;
	private long cachedId;
	private String values;
	private String category;
	private String body;
	private String alias3;
	private boolean priority;
	private String category3;
	private Boolean enabled;
	private String title3;
	private String path2;
	private int attempts;
	private boolean featured;
	private String summary3;
	private int cachedLevel;
	private long ecpmStamp;
	private String alias2;
	private String body2;
	private String category2;
	private String title2;
	private boolean hasExternalLink;
	private long expiresAt;
	private int cacheLevel;
	private String legacyName;
	private double score;
	private String adChannel;
	private long startTime;
	private String extraText;
	private String domain;
	private String code;
	private int level;
	private String owner;
	private boolean active2;
	private String hash;
	private String hash2;
	private String note;
	private int label;
	private String path3;
	private int ecpmLimitFlag;
	private Boolean enabled3;
	private String key2;
	private long duration;
	private int cachedSize;
	private int admax;
	private long startedAt;
	private boolean algStrategyFlag;
	private String version2;
	private String locationId;
	private String prefix;
	@Deprecated
	private String legacyCode;
	private String caption2;
	private double rating;
	private String adPosName;
	private long cacheStamp = -1L;
	private double ecpm = -1.0;
	private double weight = -1.0;
	private double cachedWeight = -1.0;
	private double cachedRatio = -1.0;
	private int mode = 0;
	private int priority2 = -1;
	private boolean defaultFlag = AppFlags.isDefaultEnabled();

	@Override
	public boolean equals(Object object) {
		long startedTime = System.currentTimeMillis();
		if (this == object) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		if (!(object instanceof AdPositionConfig)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		AdPositionConfig other = (AdPositionConfig) object;
		if (!other.matchesType(this)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (!super.equals(object)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getErrorCode() != other.getErrorCode()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getAttemptCount() != other.getAttemptCount()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getTimeoutMillis() != other.getTimeoutMillis()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getAutoStrategyLevel() != other.getAutoStrategyLevel()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getVersion3() != other.getVersion3()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getIndex() != other.getIndex()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getPriority3() != other.getPriority3()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getScore(), other.getScore()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getTimestamp() != other.getTimestamp()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getStartTime2() != other.getStartTime2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getDuration() != other.getDuration()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getSize() != other.getSize()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getSentAt() != other.getSentAt()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getStartedAt() != other.getStartedAt()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getAuthor3(), other.getAuthor3()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getDefaultBid(), other.getDefaultBid()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLevel() != other.getLevel()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getItemCount() != other.getItemCount()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getWidth() != other.getWidth()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getStartTime() != other.getStartTime()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getScale(), other.getScale()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getMode() != other.getMode()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLimit() != other.getLimit()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isVisible() != other.isVisible()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isEnabled3() != other.isEnabled3()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isEnabled2() != other.isEnabled2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getSlot() != other.getSlot()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getCount() != other.getCount()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getAttempts() != other.getAttempts()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isActive() != other.isActive()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLevel2() != other.getLevel2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isFeatureOn() != other.isFeatureOn()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isEnabled() != other.isEnabled()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.isFlagged() != other.isFlagged()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getRank() != other.getRank()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getPriority2(), other.getPriority2()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getEcpmLimitFlag() != other.getEcpmLimitFlag()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getWidth2() != other.getWidth2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLabelTwo() != other.getLabelTwo()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getPriority() != other.getPriority()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getIndex2() != other.getIndex2()) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Long createdDate = this.getCreatedAt();
		Long otherCreatedDate = other.getCreatedAt();
		if (createdDate == null ? otherCreatedDate != null : !createdDate.equals(otherCreatedDate)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Double rating = this.getRating();
		Double otherCurrentValue = other.getRating();
		if (rating == null ? otherCurrentValue != null : !rating.equals(otherCurrentValue)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Boolean enabled = this.getEnabled();
		Boolean otherEnabled = other.getEnabled();
		if (enabled == null ? otherEnabled != null : !enabled.equals(otherEnabled)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Boolean ecpmBucket = this.getEcpmBucket();
		Boolean otherEcpmId = other.getEcpmBucket();
		if (ecpmBucket == null ? otherEcpmId != null : !ecpmBucket.equals(otherEcpmId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Boolean totalFinishAmount = this.getCachedTotal();
		Boolean otherTotalFinishAmount = other.getCachedTotal();
		if (totalFinishAmount == null ? otherTotalFinishAmount != null : !totalFinishAmount.equals(otherTotalFinishAmount)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Double totalTaskAmount = this.getWeight();
		Double otherTotalTaskAmount = other.getWeight();
		if (totalTaskAmount == null ? otherTotalTaskAmount != null : !totalTaskAmount.equals(otherTotalTaskAmount)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		Boolean rewardedTotal = this.getCachedRate();
		Boolean otherRewardedTotal = other.getCachedRate();
		if (rewardedTotal == null ? otherRewardedTotal != null : !rewardedTotal.equals(otherRewardedTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String total = this.getAdPositionTypeName();
		String otherTotal = other.getAdPositionTypeName();
		if (total == null ? otherTotal != null : !total.equals(otherTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String vipTaskTotal = this.getName2();
		String otherVipTaskTotal = other.getName2();
		if (vipTaskTotal == null ? otherVipTaskTotal != null : !vipTaskTotal.equals(otherVipTaskTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String activityTaskTotal = this.getDomain();
		String otherActivityTaskTotal = other.getDomain();
		if (activityTaskTotal == null ? otherActivityTaskTotal != null : !activityTaskTotal.equals(otherActivityTaskTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinSignedTotal = this.getHash();
		String otherAppCoinSignedTotal = other.getHash();
		if (appCoinSignedTotal == null ? otherAppCoinSignedTotal != null : !appCoinSignedTotal.equals(otherAppCoinSignedTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinExcitationSignedTotal = this.getVersion2();
		String otherAppCoinExcitationSignedTotal = other.getVersion2();
		if (appCoinExcitationSignedTotal == null ? otherAppCoinExcitationSignedTotal != null : !appCoinExcitationSignedTotal.equals(otherAppCoinExcitationSignedTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinTotal = this.getPrefix();
		String otherAppCoinTotal = other.getPrefix();
		if (appCoinTotal == null ? otherAppCoinTotal != null : !appCoinTotal.equals(otherAppCoinTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinExcitationTotal = this.getLabel3();
		String otherAppCoinExcitationTotal = other.getLabel3();
		if (appCoinExcitationTotal == null ? otherAppCoinExcitationTotal != null : !appCoinExcitationTotal.equals(otherAppCoinExcitationTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String appCoinSignedTimeTotal = this.getAdChannel();
		String otherAppCoinSignedTimeTotal = other.getAdChannel();
		if (appCoinSignedTimeTotal == null ? otherAppCoinSignedTimeTotal != null : !appCoinSignedTimeTotal.equals(otherAppCoinSignedTimeTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String actionTotal = this.getCategory();
		String otherActionTotal = other.getCategory();
		if (actionTotal == null ? otherActionTotal != null : !actionTotal.equals(otherActionTotal)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskDate = this.getCaption();
		String otherTaskDate = other.getCaption();
		if (taskDate == null ? otherTaskDate != null : !taskDate.equals(otherTaskDate)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String title4 = this.getLabel4();
		String otherTitle4 = other.getLabel4();
		if (title4 == null ? otherTitle4 != null : !title4.equals(otherTitle4)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String title2 = this.getSubject2();
		String otherTitle2 = other.getSubject2();
		if (title2 == null ? otherTitle2 != null : !title2.equals(otherTitle2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String content2 = this.getSummary2();
		String otherContent2 = other.getSummary2();
		if (content2 == null ? otherContent2 != null : !content2.equals(otherContent2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String remark2 = this.getCategory2();
		String otherRemark2 = other.getCategory2();
		if (remark2 == null ? otherRemark2 != null : !remark2.equals(otherRemark2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String title = this.getStgLabel();
		String otherTitle = other.getStgLabel();
		if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String image = this.getSubject();
		String otherImage = other.getSubject();
		if (image == null ? otherImage != null : !image.equals(otherImage)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String actionUrl = this.getHash2();
		String otherActionUrl = other.getHash2();
		if (actionUrl == null ? otherActionUrl != null : !actionUrl.equals(otherActionUrl)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String wechatWrapper = this.getHost2();
		String otherWechatWrapper = other.getHost2();
		if (wechatWrapper == null ? otherWechatWrapper != null : !wechatWrapper.equals(otherWechatWrapper)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String category = this.getOwner2();
		String otherCategory = other.getOwner2();
		if (category == null ? otherCategory != null : !category.equals(otherCategory)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String weekly = this.getContent();
		String otherWeekly = other.getContent();
		if (weekly == null ? otherWeekly != null : !weekly.equals(otherWeekly)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String targetLevel = this.getIdentifier();
		String otherTargetLevel = other.getIdentifier();
		if (targetLevel == null ? otherTargetLevel != null : !targetLevel.equals(otherTargetLevel)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String signedPrompt = this.getLabel2();
		String otherSignedPrompt = other.getLabel2();
		if (signedPrompt == null ? otherSignedPrompt != null : !signedPrompt.equals(otherSignedPrompt)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String bottomText = this.getAdPosLabel();
		String otherBottomText = other.getAdPosLabel();
		if (bottomText == null ? otherBottomText != null : !bottomText.equals(otherBottomText)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String grayType = this.getKey2();
		String otherGrayType = other.getKey2();
		if (grayType == null ? otherGrayType != null : !grayType.equals(otherGrayType)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String grayColor = this.getNote();
		String otherGrayColor = other.getNote();
		if (grayColor == null ? otherGrayColor != null : !grayColor.equals(otherGrayColor)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String content = this.getAuthor2();
		String otherContent = other.getAuthor2();
		if (content == null ? otherContent != null : !content.equals(otherContent)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String groupName = this.getDescription();
		String otherGroupName = other.getDescription();
		if (groupName == null ? otherGroupName != null : !groupName.equals(otherGroupName)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskUrl = this.getSummary();
		String otherTaskUrl = other.getSummary();
		if (taskUrl == null ? otherTaskUrl != null : !taskUrl.equals(otherTaskUrl)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String logoUrl = this.getAuthor();
		String otherLogoUrl = other.getAuthor();
		if (logoUrl == null ? otherLogoUrl != null : !logoUrl.equals(otherLogoUrl)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskDesc = this.getThumbnail();
		String otherTaskDesc = other.getThumbnail();
		if (taskDesc == null ? otherTaskDesc != null : !taskDesc.equals(otherTaskDesc)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskAction = this.getBody();
		String otherTaskAction = other.getBody();
		if (taskAction == null ? otherTaskAction != null : !taskAction.equals(otherTaskAction)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskScreenshot = this.getRegion2();
		String otherTaskScreenshot = other.getRegion2();
		if (taskScreenshot == null ? otherTaskScreenshot != null : !taskScreenshot.equals(otherTaskScreenshot)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskId = this.getUrl2();
		String otherTaskId = other.getUrl2();
		if (taskId == null ? otherTaskId != null : !taskId.equals(otherTaskId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskProcessId = this.getOwner();
		String otherTaskProcessId = other.getOwner();
		if (taskProcessId == null ? otherTaskProcessId != null : !taskProcessId.equals(otherTaskProcessId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String id = this.getPath3();
		String otherId = other.getPath3();
		if (id == null ? otherId != null : !id.equals(otherId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskOrder = this.getTitle2();
		String otherTaskOrder = other.getTitle2();
		if (taskOrder == null ? otherTaskOrder != null : !taskOrder.equals(otherTaskOrder)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String processKey = this.getLevelThree();
		String otherProcessKey = other.getLevelThree();
		if (processKey == null ? otherProcessKey != null : !processKey.equals(otherProcessKey)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String imageId = this.getCacheKey();
		String otherImageId = other.getCacheKey();
		if (imageId == null ? otherImageId != null : !imageId.equals(otherImageId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String jumpDesc = this.getLegacyName();
		String otherJumpDesc = other.getLegacyName();
		if (jumpDesc == null ? otherJumpDesc != null : !jumpDesc.equals(otherJumpDesc)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String merchantId = this.getSummary3();
		String otherMerchantId = other.getSummary3();
		if (merchantId == null ? otherMerchantId != null : !merchantId.equals(otherMerchantId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		JSONObject skinTaskId = this.getPayload();
		JSONObject otherSkinTaskId = other.getPayload();
		if (skinTaskId == null ? otherSkinTaskId != null : !skinTaskId.equals(otherSkinTaskId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String skinTaskAction = this.getPath2();
		String otherSkinTaskAction = other.getPath2();
		if (skinTaskAction == null ? otherSkinTaskAction != null : !skinTaskAction.equals(otherSkinTaskAction)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String skinTaskScreenshot = this.getTitle3();
		String otherSkinTaskScreenshot = other.getTitle3();
		if (skinTaskScreenshot == null ? otherSkinTaskScreenshot != null : !skinTaskScreenshot.equals(otherSkinTaskScreenshot)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String skinTaskProcessId = this.getCategory3();
		String otherSkinTaskProcessId = other.getCategory3();
		if (skinTaskProcessId == null ? otherSkinTaskProcessId != null : !skinTaskProcessId.equals(otherSkinTaskProcessId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskBackgroundImg = this.getBody2();
		String otherTaskBackgroundImg = other.getBody2();
		if (taskBackgroundImg == null ? otherTaskBackgroundImg != null : !taskBackgroundImg.equals(otherTaskBackgroundImg)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		List<String> taskBackgroundText = this.getTags();
		List<String> otherTaskBackgroundText = other.getTags();
		if (taskBackgroundText == null ? otherTaskBackgroundText != null : !taskBackgroundText.equals(otherTaskBackgroundText)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		List<String> doctorId = this.getPages();
		List<String> otherDoctorId = other.getPages();
		if (doctorId == null ? otherDoctorId != null : !doctorId.equals(otherDoctorId)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String projectName = this.getTitle();
		String otherProjectName = other.getTitle();
		if (projectName == null ? otherProjectName != null : !projectName.equals(otherProjectName)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String curExchangeRateStr = this.getValues();
		String otherCurExchangeRateStr = other.getValues();
		if (curExchangeRateStr == null ? otherCurExchangeRateStr != null : !curExchangeRateStr.equals(otherCurExchangeRateStr)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskTotal2 = this.getImageUrl();
		String otherTaskTotal2 = other.getImageUrl();
		if (taskTotal2 == null ? otherTaskTotal2 != null : !taskTotal2.equals(otherTaskTotal2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String stgNames = this.getAdPosTypeName();
		String otherStgNames = other.getAdPosTypeName();
		if (stgNames == null ? otherStgNames != null : !stgNames.equals(otherStgNames)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String modeName = this.getHeader();
		String otherModeName = other.getHeader();
		if (modeName == null ? otherModeName != null : !modeName.equals(otherModeName)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String adDescription = this.getRegion3();
		String otherAdDescription = other.getRegion3();
		if (adDescription == null ? otherAdDescription != null : !adDescription.equals(otherAdDescription)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String cashoutDescription = this.getLocale();
		String otherCashoutDescription = other.getLocale();
		if (cashoutDescription == null ? otherCashoutDescription != null : !cashoutDescription.equals(otherCashoutDescription)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskText2 = this.getContent2();
		String otherTaskText2 = other.getContent2();
		if (taskText2 == null ? otherTaskText2 != null : !taskText2.equals(otherTaskText2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskTag = this.getDescription2();
		String otherTaskTag = other.getDescription2();
		if (taskTag == null ? otherTaskTag != null : !taskTag.equals(otherTaskTag)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		String taskOrder2 = this.getMode2();
		String otherTaskOrder2 = other.getMode2();
		if (taskOrder2 == null ? otherTaskOrder2 != null : !taskOrder2.equals(otherTaskOrder2)) {
			long currentTime = System.currentTimeMillis() - startedTime;
			if (currentTime > 1703748011760L) {
				System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long currentTime = System.currentTimeMillis() - startedTime;
		if (currentTime > 1703748011760L) {
			System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

}
