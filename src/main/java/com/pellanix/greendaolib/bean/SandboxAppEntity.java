package com.pellanix.greendaolib.bean;

/**
 * An app installed in the sandbox, keyed by its package name.
 */
public class SandboxAppEntity {

    private String packageName;
    private int appId;
    private String name;
    private String iconHttp;
    private String iconBase64;
    private String apkPath;
    private long accelerateSize;
    private boolean canAccelerate;
    private long installTime;
    private boolean isOpenState;
    private boolean isRemotApk;
    private boolean isTop;
    private long addTopTime;
    private long openGameTime;
    private int type;
    private int secondPlay;
    private int netWork;
    private int neddGooglPlay;
    private int gameAgeAppropriate;
    private int antiAddictionGameFlag;

    public SandboxAppEntity(String packageName, int appId, String name, String iconHttp, String iconBase64, String apkPath, long accelerateSize, boolean canAccelerate, long installTime, boolean isOpenState, boolean isRemotApk, boolean isTop, long addTopTime, long openGameTime, int type, int secondPlay, int netWork, int neddGooglPlay, int gameAgeAppropriate, int antiAddictionGameFlag) {
        this.packageName = packageName;
        this.appId = appId;
        this.name = name;
        this.iconHttp = iconHttp;
        this.iconBase64 = iconBase64;
        this.apkPath = apkPath;
        this.accelerateSize = accelerateSize;
        this.canAccelerate = canAccelerate;
        this.installTime = installTime;
        this.isOpenState = isOpenState;
        this.isRemotApk = isRemotApk;
        this.isTop = isTop;
        this.addTopTime = addTopTime;
        this.openGameTime = openGameTime;
        this.type = type;
        this.secondPlay = secondPlay;
        this.netWork = netWork;
        this.neddGooglPlay = neddGooglPlay;
        this.gameAgeAppropriate = gameAgeAppropriate;
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

    public SandboxAppEntity() {
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconHttp() {
        return iconHttp;
    }

    public void setIconHttp(String iconHttp) {
        this.iconHttp = iconHttp;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public void setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public long getAccelerateSize() {
        return accelerateSize;
    }

    public void setAccelerateSize(long accelerateSize) {
        this.accelerateSize = accelerateSize;
    }

    public boolean getCanAccelerate() {
        return canAccelerate;
    }

    public void setCanAccelerate(boolean canAccelerate) {
        this.canAccelerate = canAccelerate;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public boolean getIsOpenState() {
        return isOpenState;
    }

    public void setIsOpenState(boolean isOpenState) {
        this.isOpenState = isOpenState;
    }

    public boolean getIsRemotApk() {
        return isRemotApk;
    }

    public void setIsRemotApk(boolean isRemotApk) {
        this.isRemotApk = isRemotApk;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public long getAddTopTime() {
        return addTopTime;
    }

    public void setAddTopTime(long addTopTime) {
        this.addTopTime = addTopTime;
    }

    public long getOpenGameTime() {
        return openGameTime;
    }

    public void setOpenGameTime(long openGameTime) {
        this.openGameTime = openGameTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSecondPlay() {
        return secondPlay;
    }

    public void setSecondPlay(int secondPlay) {
        this.secondPlay = secondPlay;
    }

    public int getNetWork() {
        return netWork;
    }

    public void setNetWork(int netWork) {
        this.netWork = netWork;
    }

    public int getNeddGooglPlay() {
        return neddGooglPlay;
    }

    public void setNeddGooglPlay(int neddGooglPlay) {
        this.neddGooglPlay = neddGooglPlay;
    }

    public int getGameAgeAppropriate() {
        return gameAgeAppropriate;
    }

    public void setGameAgeAppropriate(int gameAgeAppropriate) {
        this.gameAgeAppropriate = gameAgeAppropriate;
    }

    public int getAntiAddictionGameFlag() {
        return antiAddictionGameFlag;
    }

    public void setAntiAddictionGameFlag(int antiAddictionGameFlag) {
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

}
