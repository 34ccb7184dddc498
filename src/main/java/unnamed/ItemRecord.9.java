package unnamed;

import java.util.List;

import org.json.JSONObject;

// Data holder whose toString() joins the values of its getters into one line.
public class ItemRecord extends AdConfig4 {

    // 排序方向的整型常量值。
    public static final int SORT_ORDER_DESC = 4;

    // 模式的整型常量，值为 2。
    public static final int MODE_PRIMARY = 2;

    // 模式的整型常量
    public static final int MODE_NONE = 0;

    // 模式常量
    public static final int MODE_SECONDARY = 2;

    // 打印类型的整型常量
    public static final int PRINT_TYPE_BOOK = 3;

    // 级别相关的整型常量
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_MEDIUM = 1;

    // 表示未设置或无效的整型常量值。
    public static final int NO_VALUE = -1;

    // 访问权限相关的常量
    public static final int ACCESS_PUBLIC = 2;
    public static final int ACCESS_RESTRICTED = 3;

    // 权重的整型常量值。
    public static final int DEFAULT_WEIGHT = 0;

    // 文件格式的整型常量值。
    public static final int FORMAT_EPUB = 1;

    // 限制数量的整型常量值，此处为4。
    public static final int LIMIT_MAX = 4;

    // 模式的整型常量值
    public static final int DEFAULT_MODE = 1;

    public static final String TEXT_PRIMARY = StringDecoder
            .decode(new byte[] {}, new byte[] {});

    public static final String TEXT_SECONDARY = StringDecoder.decode(new byte[] {},
            new byte[] {});

    public static final String TEXT_TERTIARY = StringDecoder.decode(
            new byte[] {}, new byte[] {});

    // 双精度浮点型的权重。
    private double weight;

    // 文件名字符串变量。
    private String fileName;

    // 用于存储广告位 ID 的变量。
    private String adPosId;

    // 广告位名称的字符串
    private String adPosName;

    // 广告位类型的字符串表示。
    private String adPositionType;

    // 缓存时间戳。
    private Long cacheTimestamp;

    // 表示页面数量的整型变量。
    private int pageCount;

    // 基准时间（毫秒）。
    private long baseTimeMillis;

    // 封面图片的 URL。
    private String coverImageUrl;

    // 特色内容或标签
    private String featured;

    // 广告位类型名称
    private String adPositionTypeName;

    // 语言类型。
    private String language;

    // 算法策略标志。
    private boolean algStrategy;

    // 描述字符串。
    private String description;

    // 别名字符串变量。
    private String alias;

    // 规范链接字符串。
    private String canonicalLink;

    // 是否启用的标志。
    private Boolean enabled;

    // 标识字符串。
    private String badge;

    // 广告位 ID 字符串。
    private String cpAdPosId;

    // 隐藏状态：布尔类型，表示是否隐藏。
    private boolean hidden;

    // 平均评分。
    private Double averageRating;

    // 货币类型字符串
    private String currency;

    // 版本信息字符串。
    private String edition;

    // 分类字符串。
    private String category;

    // 位置名称字符串
    private String cpPosName;

    // 桶名称字符串。
    private String bucket;

    // 归档标志：布尔类型，表示是否归档。
    private boolean archived;

    // 时间戳变量
    private long timestamp;

    // 前缀字符串。
    private String prefix;

    // 描述字符串变量。
    private String description2;

    // 扩展 JSON 对象。
    private JSONObject extJson;

    // 计数器变量。
    private int count;

    // 内容标签字符串。
    private String contentTag;

    // 条形码信息。
    private String barcode;

    // 毫秒时间戳。
    private long currentMillis;

    // 索引位置的整型变量。
    private int index;

    // 编辑名称字符串变量。
    private String editorName;

    // 回调 URL 变量。
    private String callbackUrl;

    // 国家代码字符串。
    private String country;

    // 序号索引变量
    private int index2;

    // 下载状态：整型变量。
    private int downloadState;

    // 访问级别：字符串变量。
    private String accessLevel;

    // 群组索引：整型变量。
    private int groupIndex;

    // 深度。
    private int depth;

    // 活跃标志。
    private Boolean active;

    // 时间值，-1 表示未设置。
    private long timeoutMillis = -1L;

    // 以下四个双精度值从 -1.0 开始，-1.0 表示未设置。
    private double rateValue = -1.0;
    private double thresholdValue = -1.0;
    private double limitValue = -1.0;
    private double offsetValue = -1.0;

    // 奖励值，初始化为 0。
    private int bonus = 0;

    // 删除标志，初始化为 -1。
    private int deleteFlag = -1;

    // 由 AppFlags 给出初始值的布尔标志。
    private boolean appFlagEnabled = AppFlags.isEnabled();

    // 广告类型标签名称的字符串变量。
    private String adTagName;

    // 代码字符串。
    private String code;

    // 加载计数变量。
    private int loadCount;

    // 位置值。
    private int position;

    // 广告类型代码字符串。
    private String adTypeCode;

    // 广告子类型字符串。
    private String adSubType;

    // 访问令牌变量。
    private String accessToken;

    // 广告区域字符串变量。
    private String adRegion;

    // 广告区域名称字符串。
    private String adRegionName;

    // 封面类型字符串变量
    private String coverType;

    // 启动时间戳。
    private long startTime;

    // 发行编号字符串变量。
    private String issueNumber;

    // 发行时间戳。
    private long deliveryTime;

    // 位置代码字符串。
    private String locationCode;

    // 分类字符串列表。
    private List<String> categories;

    // 模式编号变量。
    private int mode;

    // 内容类型。
    private String contentType;

    // 别名变量。
    private String alias2;

    // 复制次数计数器
    private int copyCount;

    // 额外信息字符串。
    private String extra;

    // 昵称字符串。
    private String nickname;

    // 整型标志值。
    private int flag;

    // 摘要字符串。
    private String summaryText;

    // 页面标记标志：布尔类型。
    private boolean pageMarked;

    // 最大尝试次数：整型变量。
    private int maxAttempts;

    // 单一位置标志。
    private boolean singlePosition;

    // 已废弃的字符串值。
    @Deprecated
    private String deprecatedValue;

    // 唯一键字符串。
    private String uniqueKey;

    // 标签字符串列表。
    private List<String> labels;

    // 状态字符串。
    private String statusText;

    // 启用登录标志：布尔类型。
    private boolean loginEnabled;

    // 用户 ID 字符串。
    private String userId;

    // 评分值。
    private double score;

    // 钱包标识字符串。
    private String walletId;

    // 日志启用标志。
    private Boolean logEnabled;

    // 保存数据的时间戳。
    private long savedAt;

    // 用户标识：字符串变量。
    private String userKey;

    // 经过的时间。
    private long elapsedTime;

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String info = StringDecoder.decode(new byte[] {}, new byte[] {})
                + getNickname()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPassword()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSummary2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getBucket()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSummary()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLabel()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getShowRate()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLabel2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPath()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getHeading()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCreatedMillis()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCacheTimestamp()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLevel2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPrefix()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRegion()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getEmail()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getServerHost()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPageSize()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getReferrer()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAlias()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPath2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getStgName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDepth()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getWeight()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRatio()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAdPositionTypeName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCaption()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCategory()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSortOrder()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRegion3()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getWindowMillis()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLimit()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getStartTime()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLastAccess()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getUpdatedAt()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTimestamp()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTimeoutMillis()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getContentType()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDescription()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAdPosId()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getHint()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRequestKey()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getEndpoint()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDurationSeconds()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSalt()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getBonus()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getContent()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getErrorMessage()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPrintType()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLowLevel()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getOffset()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getMode()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getFooter()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getMimeType()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getUrl()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSourceUrl()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPageUrl()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTitle2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLastAccessMillis()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getScale()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRate()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLevel()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getElapsedUptime()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getLegacyTag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getStgId()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getBidFlag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getFileName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getExtJson()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDescription2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getContentTag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTitle()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getName2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getEventTimestamp()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAdPosName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPageNames()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getItems()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getVisible()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isEnabled3()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCacheKey()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDownloadState()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getFlag()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getFeatured()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isReady()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isConnected()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getCode()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRegion2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getUserName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDescription3()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isLocked()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getPageIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getName()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSessionId()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getIndexValue()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRatio2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRetryCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getStatusCode()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getGroupIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getItemCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getToken()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getTotalCount()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getSelectedIndex()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getBarcode()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getAttempts()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isEnabled2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getDepth2()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + getRateValue()
                + StringDecoder.decode(new byte[] {}, new byte[] {});
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1713957208736L) {
            System.out
                    .println(spendTime + StringDecoder.decode(new byte[] {},
                            new byte[] {}));
        }

        return info;
    }
}
