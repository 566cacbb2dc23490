/*
 * Holds one viewer role's rights as yielded by the session's viewer-auth query: a channel count, a
 * role name, a series of ability flags stored as strings, and an array of generic function/value
 * pairs. Every ability string starts as "0", and the constructor fills all 20 pair slots, so a
 * freshly built object has no null flags or null slots. Every accessor reads or replaces its field
 * directly, with no checks or copies.
 */
package com.evmevex.qysdk;

public class QYRoleAuth {
    /**
     * 通道数量
     */
    private int cntNum;
    /**
     * 查看者角色名称
     */
    private String roleName;
    /**
     * 云台远程控制权限
     */
    private String ability_yunTai = "0";
    /**
     * 云台截图权限
     */
    private String ability_jieTu = "0";
    /**
     * 切换码流权限    此处码流为分辨率,关闭本地查看或关闭视频后转发分辨率对应编码格式（分辨率 0：自动，1：流畅，2：标清，3：高清，4：超清<暂未开放>）
     */
    private String ability_fenBianLv = "0";
    /**
     * 开启视频语音	包括和本地手机设备的对讲等功能
     */
    private String ability_talk = "0";
    /**
     * 开启本地播放调取权限	本地手机端是否能播放视频
     */
    private String ability_voice = "0";
    /**
     * 视频翻转	此功能用于视频的垂直镜像和水平镜像翻转
     */
    private String ability_flip = "0";
    /**
     * 云台预制位设置/删除/调用
     */
    private String ability_hmzd = "0";
    /**
     * 录像文件回看
     */
    private String ability_playback = "0";
    /**
     * 报警事件回看
     */
    private String ability_alarm = "0";
    /**
     * 是否开启云端/设备录像
     */
    private String ability_recordplan = "0";
    /**
     * 设备管理操作权（修改/删除）
     */
    private String ability_devmanage = "0";
    /**
     * 事件管理操作权（修改/删除）
     */
    private String ability_eventmange = "0";
    /**
     * 日志管理可查权
     */
    private String ability_log = "0";
    /**
     * 布防撤防权
     */
    private String ability_bufang = "0";
    /**
     * 轮询预览权
     */
    private String ability_lunxun = "0";
    private String ability_gksc = "0";
    /**
     * The length 20 matches the constructor's loop bound. setQyRoleFunc can later install an array
     * of any length, or null, so read the array's length rather than assuming 20.
     */
    private QYRoleFunc[] qyRoleFunc = new QYRoleFunc[20];

    /**
     * Fills each slot with a pair whose two strings default to "0". If this bound of 20 and the
     * array size drift apart, a larger bound throws ArrayIndexOutOfBoundsException and a smaller
     * one leaves null slots.
     */
    public QYRoleAuth() {
        for (int i = 0; i < 20; i++) {
            qyRoleFunc[i] = new QYRoleFunc();
        }
    }

    /**
     * cntNum is a plain int that is zero until set and is not tied to the length of the function
     * array.
     */
    public int getCntNum() {
        return cntNum;
    }

    public void setCntNum(int cntNum) {
        this.cntNum = cntNum;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * roleName has no default and stays null until set.
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns the live array, so writing into it changes this role.
     */
    public QYRoleFunc[] getQyRoleFunc() {
        return qyRoleFunc;
    }

    public void setQyRoleFunc(QYRoleFunc[] qyRoleFunc) {
        this.qyRoleFunc = qyRoleFunc;
    }

    public String getAbility_yunTai() {
        return ability_yunTai;
    }

    /**
     * Any string, including null, replaces the "0" default, and the same holds for every ability
     * setter below.
     */
    public void setAbility_yunTai(String ability_yunTai) {
        this.ability_yunTai = ability_yunTai;
    }

    public String getAbility_jieTu() {
        return ability_jieTu;
    }

    public void setAbility_jieTu(String ability_jieTu) {
        this.ability_jieTu = ability_jieTu;
    }

    public String getAbility_fenBianLv() {
        return ability_fenBianLv;
    }

    /**
     * The value is stored as given; nothing keeps it within the 0 to 4 codes listed on the field.
     */
    public void setAbility_fenBianLv(String ability_fenBianLv) {
        this.ability_fenBianLv = ability_fenBianLv;
    }

    public String getAbility_talk() {
        return ability_talk;
    }

    public void setAbility_talk(String ability_talk) {
        this.ability_talk = ability_talk;
    }

    public String getAbility_voice() {
        return ability_voice;
    }

    public void setAbility_voice(String ability_voice) {
        this.ability_voice = ability_voice;
    }

    public String getAbility_flip() {
        return ability_flip;
    }

    public void setAbility_flip(String ability_flip) {
        this.ability_flip = ability_flip;
    }

    public String getAbility_hmzd() {
        return ability_hmzd;
    }

    public void setAbility_hmzd(String ability_hmzd) {
        this.ability_hmzd = ability_hmzd;
    }

    public String getAbility_playback() {
        return ability_playback;
    }

    public void setAbility_playback(String ability_playback) {
        this.ability_playback = ability_playback;
    }

    public String getAbility_alarm() {
        return ability_alarm;
    }

    public void setAbility_alarm(String ability_alarm) {
        this.ability_alarm = ability_alarm;
    }

    public String getAbility_recordplan() {
        return ability_recordplan;
    }

    public void setAbility_recordplan(String ability_recordplan) {
        this.ability_recordplan = ability_recordplan;
    }

    public String getAbility_devmanage() {
        return ability_devmanage;
    }

    public void setAbility_devmanage(String ability_devmanage) {
        this.ability_devmanage = ability_devmanage;
    }

    public String getAbility_eventmange() {
        return ability_eventmange;
    }

    public void setAbility_eventmange(String ability_eventmange) {
        this.ability_eventmange = ability_eventmange;
    }

    public String getAbility_log() {
        return ability_log;
    }

    public void setAbility_log(String ability_log) {
        this.ability_log = ability_log;
    }

    public String getAbility_bufang() {
        return ability_bufang;
    }

    public void setAbility_bufang(String ability_bufang) {
        this.ability_bufang = ability_bufang;
    }

    public String getAbility_lunxun() {
        return ability_lunxun;
    }

    public void setAbility_lunxun(String ability_lunxun) {
        this.ability_lunxun = ability_lunxun;
    }

    public String getAbility_gksc() {
        return ability_gksc;
    }

    public void setAbility_gksc(String ability_gksc) {
        this.ability_gksc = ability_gksc;
    }

    /**
     * A generic right entry made of a function key and its value, both strings that start at "0",
     * so an untouched slot does not yield null.
     */
    public static class QYRoleFunc {
        private String roleFunc = "0";
        private String roleValue = "0";

        public String getRoleFunc() {
            return roleFunc;
        }

        public void setRoleFunc(String roleFunc) {
            this.roleFunc = roleFunc;
        }

        public String getRoleValue() {
            return roleValue;
        }

        public void setRoleValue(String roleValue) {
            this.roleValue = roleValue;
        }
    }

}
