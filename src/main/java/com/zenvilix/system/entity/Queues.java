/*
 * Holds one row of the queues table as a plain MyBatis-Plus entity, keyed by the String name.
 * Values go in all at once through the single 55-argument constructor, or one at a time through
 * the setters, and come back out through the matching getters. No method checks, converts or
 * defaults anything, so nulls, empty strings and out-of-range numbers pass straight through to and
 * from the database. Fields typed Object hold whatever value the caller or the mapper put there,
 * so code reading them must check the runtime type and cast it.
 */
package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

/**
 * Binds the class to the table named queues, so renaming the class keeps the mapping, while
 * changing this string points every query at a different table.
 */
@TableName("queues")
public class Queues implements Serializable {
    /**
     * Fixed so that streams written before a recompile still match this class; changing a field's
     * declared type, for example timeout from Integer to String, would make such streams fail to
     * read back.
     */
    private static final long serialVersionUID = 2379651936818076048L;

    /**
     * Marks name as the primary key, so by-id lookups, updates and deletes through MyBatis-Plus
     * match rows on this text rather than on a generated number.
     */
    @TableId
    private String name;
    private String musiconhold;
    private String announce;
    private String context;
    /**
     * Boxed so an unset column stays null rather than 0; unboxing it into an int without a null
     * check throws NullPointerException, and the same holds for every Integer field below.
     */
    private Integer timeout;
    /**
     * Declared as Object, so the compiler accepts any value here; what actually arrives from a
     * read depends on how the driver maps the column, and callers must test and cast it before
     * use.
     */
    private Object ringinuse;
    private Object setinterfacevar;
    private Object setqueuevar;
    private Object setqueueentryvar;
    /**
     * Under MyBatis-Plus's usual camel-case-to-underscore mapping this field pairs with a column
     * such as monitor_format, and the other camel-case fields follow the same rule.
     */
    private String monitorFormat;
    private String membermacro;
    private String membergosub;
    /**
     * The queue-prefixed Strings from here through queueReporthold are stored exactly as given,
     * with no trimming or length check before a write.
     */
    private String queueYouarenext;
    private String queueThereare;
    private String queueCallswaiting;
    private String queueQuantity1;
    private String queueQuantity2;
    private String queueHoldtime;
    private String queueMinutes;
    private String queueMinute;
    private String queueSeconds;
    private String queueThankyou;
    private String queueCallerannounce;
    private String queueReporthold;
    /**
     * No setter checks ranges, so zero or negative values for this and the other counters are kept
     * and written unchanged.
     */
    private Integer announceFrequency;
    private Object announceToFirstUser;
    private Integer minAnnounceFrequency;
    private Integer announceRoundSeconds;
    private String announceHoldtime;
    private String announcePosition;
    private Integer announcePositionLimit;
    private String periodicAnnounce;
    private Integer periodicAnnounceFrequency;
    private Object relativePeriodicAnnounce;
    private Object randomPeriodicAnnounce;
    private Integer retry;
    private Integer wrapuptime;
    private Integer penaltymemberslimit;
    private Object autofill;
    private String monitorType;
    private Object autopause;
    private Integer autopausedelay;
    private Object autopausebusy;
    private Object autopauseunavail;
    private Integer maxlen;
    private Integer servicelevel;
    /**
     * Typed Object like the other flag-style fields, so nothing restricts it to a known set of
     * values; an unexpected value only surfaces when the database or a reader rejects it.
     */
    private Object strategy;
    private String joinempty;
    private String leavewhenempty;
    private Object reportholdtime;
    private Integer memberdelay;
    private Integer weight;
    private Object timeoutrestart;
    private String defaultrule;
    private String timeoutpriority;

    /**
     * Assigns each argument to the field of the same name in declaration order, with no checks and
     * no copies, so the instance shares any mutable objects passed in. As the only constructor, it
     * leaves no no-argument way to build an instance, so every caller supplies all 55 values and
     * passes null for unknown ones. Several neighbouring parameters share a type, for example
     * queueQuantity1 and queueQuantity2 are both String, so swapping two arguments still compiles
     * and silently stores values under the wrong columns.
     */
    public Queues(String name, String musiconhold, String announce, String context, Integer timeout, Object ringinuse, Object setinterfacevar, Object setqueuevar, Object setqueueentryvar, String monitorFormat, String membermacro, String membergosub, String queueYouarenext, String queueThereare, String queueCallswaiting, String queueQuantity1, String queueQuantity2, String queueHoldtime, String queueMinutes, String queueMinute, String queueSeconds, String queueThankyou, String queueCallerannounce, String queueReporthold, Integer announceFrequency, Object announceToFirstUser, Integer minAnnounceFrequency, Integer announceRoundSeconds, String announceHoldtime, String announcePosition, Integer announcePositionLimit, String periodicAnnounce, Integer periodicAnnounceFrequency, Object relativePeriodicAnnounce, Object randomPeriodicAnnounce, Integer retry, Integer wrapuptime, Integer penaltymemberslimit, Object autofill, String monitorType, Object autopause, Integer autopausedelay, Object autopausebusy, Object autopauseunavail, Integer maxlen, Integer servicelevel, Object strategy, String joinempty, String leavewhenempty, Object reportholdtime, Integer memberdelay, Integer weight, Object timeoutrestart, String defaultrule, String timeoutpriority) {
        // A null name here leaves the entity with no key, so by-id operations on it have nothing
        // to match.
        this.name = name;
        this.musiconhold = musiconhold;
        this.announce = announce;
        this.context = context;
        this.timeout = timeout;
        this.ringinuse = ringinuse;
        this.setinterfacevar = setinterfacevar;
        this.setqueuevar = setqueuevar;
        this.setqueueentryvar = setqueueentryvar;
        this.monitorFormat = monitorFormat;
        this.membermacro = membermacro;
        this.membergosub = membergosub;
        this.queueYouarenext = queueYouarenext;
        this.queueThereare = queueThereare;
        this.queueCallswaiting = queueCallswaiting;
        this.queueQuantity1 = queueQuantity1;
        this.queueQuantity2 = queueQuantity2;
        this.queueHoldtime = queueHoldtime;
        this.queueMinutes = queueMinutes;
        this.queueMinute = queueMinute;
        this.queueSeconds = queueSeconds;
        this.queueThankyou = queueThankyou;
        this.queueCallerannounce = queueCallerannounce;
        this.queueReporthold = queueReporthold;
        this.announceFrequency = announceFrequency;
        this.announceToFirstUser = announceToFirstUser;
        this.minAnnounceFrequency = minAnnounceFrequency;
        this.announceRoundSeconds = announceRoundSeconds;
        this.announceHoldtime = announceHoldtime;
        this.announcePosition = announcePosition;
        this.announcePositionLimit = announcePositionLimit;
        this.periodicAnnounce = periodicAnnounce;
        this.periodicAnnounceFrequency = periodicAnnounceFrequency;
        this.relativePeriodicAnnounce = relativePeriodicAnnounce;
        this.randomPeriodicAnnounce = randomPeriodicAnnounce;
        this.retry = retry;
        this.wrapuptime = wrapuptime;
        this.penaltymemberslimit = penaltymemberslimit;
        this.autofill = autofill;
        this.monitorType = monitorType;
        this.autopause = autopause;
        this.autopausedelay = autopausedelay;
        this.autopausebusy = autopausebusy;
        this.autopauseunavail = autopauseunavail;
        this.maxlen = maxlen;
        this.servicelevel = servicelevel;
        this.strategy = strategy;
        this.joinempty = joinempty;
        this.leavewhenempty = leavewhenempty;
        this.reportholdtime = reportholdtime;
        this.memberdelay = memberdelay;
        this.weight = weight;
        this.timeoutrestart = timeoutrestart;
        this.defaultrule = defaultrule;
        // timeoutpriority is the 55th and last parameter; a new field must be added both to the
        // parameter list and to these assignments, or it stays null after construction.
        this.timeoutpriority = timeoutpriority;
    }

    /**
     * Returns the key used by by-id operations; null when the object was built without one.
     */
    public String getName() {
        return name;
    }

    /**
     * Changing the key on an object that was loaded from the table makes a later update-by-id
     * target the row with the new name, not the one it was read from.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMusiconhold() {
        return musiconhold;
    }

    public void setMusiconhold(String musiconhold) {
        this.musiconhold = musiconhold;
    }

    public String getAnnounce() {
        return announce;
    }

    public void setAnnounce(String announce) {
        this.announce = announce;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Returns null, not 0, when the value was never set.
     */
    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    /**
     * Returns the raw stored object; a caller expecting a particular type must check it first,
     * since a wrong cast throws ClassCastException.
     */
    public Object getRinginuse() {
        return ringinuse;
    }

    /**
     * Accepts any object, including null, and stores it unchanged.
     */
    public void setRinginuse(Object ringinuse) {
        this.ringinuse = ringinuse;
    }

    public Object getSetinterfacevar() {
        return setinterfacevar;
    }

    public void setSetinterfacevar(Object setinterfacevar) {
        this.setinterfacevar = setinterfacevar;
    }

    public Object getSetqueuevar() {
        return setqueuevar;
    }

    public void setSetqueuevar(Object setqueuevar) {
        this.setqueuevar = setqueuevar;
    }

    public Object getSetqueueentryvar() {
        return setqueueentryvar;
    }

    public void setSetqueueentryvar(Object setqueueentryvar) {
        this.setqueueentryvar = setqueueentryvar;
    }

    public String getMonitorFormat() {
        return monitorFormat;
    }

    public void setMonitorFormat(String monitorFormat) {
        this.monitorFormat = monitorFormat;
    }

    public String getMembermacro() {
        return membermacro;
    }

    public void setMembermacro(String membermacro) {
        this.membermacro = membermacro;
    }

    public String getMembergosub() {
        return membergosub;
    }

    public void setMembergosub(String membergosub) {
        this.membergosub = membergosub;
    }

    public String getQueueYouarenext() {
        return queueYouarenext;
    }

    public void setQueueYouarenext(String queueYouarenext) {
        this.queueYouarenext = queueYouarenext;
    }

    public String getQueueThereare() {
        return queueThereare;
    }

    public void setQueueThereare(String queueThereare) {
        this.queueThereare = queueThereare;
    }

    public String getQueueCallswaiting() {
        return queueCallswaiting;
    }

    public void setQueueCallswaiting(String queueCallswaiting) {
        this.queueCallswaiting = queueCallswaiting;
    }

    public String getQueueQuantity1() {
        return queueQuantity1;
    }

    public void setQueueQuantity1(String queueQuantity1) {
        this.queueQuantity1 = queueQuantity1;
    }

    public String getQueueQuantity2() {
        return queueQuantity2;
    }

    public void setQueueQuantity2(String queueQuantity2) {
        this.queueQuantity2 = queueQuantity2;
    }

    public String getQueueHoldtime() {
        return queueHoldtime;
    }

    public void setQueueHoldtime(String queueHoldtime) {
        this.queueHoldtime = queueHoldtime;
    }

    public String getQueueMinutes() {
        return queueMinutes;
    }

    public void setQueueMinutes(String queueMinutes) {
        this.queueMinutes = queueMinutes;
    }

    public String getQueueMinute() {
        return queueMinute;
    }

    public void setQueueMinute(String queueMinute) {
        this.queueMinute = queueMinute;
    }

    public String getQueueSeconds() {
        return queueSeconds;
    }

    public void setQueueSeconds(String queueSeconds) {
        this.queueSeconds = queueSeconds;
    }

    public String getQueueThankyou() {
        return queueThankyou;
    }

    public void setQueueThankyou(String queueThankyou) {
        this.queueThankyou = queueThankyou;
    }

    public String getQueueCallerannounce() {
        return queueCallerannounce;
    }

    public void setQueueCallerannounce(String queueCallerannounce) {
        this.queueCallerannounce = queueCallerannounce;
    }

    public String getQueueReporthold() {
        return queueReporthold;
    }

    public void setQueueReporthold(String queueReporthold) {
        this.queueReporthold = queueReporthold;
    }

    /**
     * Hands back the boxed value, so comparing two results with == tests identity and can be false
     * for equal numbers outside the small cached range, e.g. 1000 == 1000; use equals.
     */
    public Integer getAnnounceFrequency() {
        return announceFrequency;
    }

    public void setAnnounceFrequency(Integer announceFrequency) {
        this.announceFrequency = announceFrequency;
    }

    public Object getAnnounceToFirstUser() {
        return announceToFirstUser;
    }

    public void setAnnounceToFirstUser(Object announceToFirstUser) {
        this.announceToFirstUser = announceToFirstUser;
    }

    public Integer getMinAnnounceFrequency() {
        return minAnnounceFrequency;
    }

    public void setMinAnnounceFrequency(Integer minAnnounceFrequency) {
        this.minAnnounceFrequency = minAnnounceFrequency;
    }

    public Integer getAnnounceRoundSeconds() {
        return announceRoundSeconds;
    }

    public void setAnnounceRoundSeconds(Integer announceRoundSeconds) {
        this.announceRoundSeconds = announceRoundSeconds;
    }

    public String getAnnounceHoldtime() {
        return announceHoldtime;
    }

    public void setAnnounceHoldtime(String announceHoldtime) {
        this.announceHoldtime = announceHoldtime;
    }

    public String getAnnouncePosition() {
        return announcePosition;
    }

    public void setAnnouncePosition(String announcePosition) {
        this.announcePosition = announcePosition;
    }

    public Integer getAnnouncePositionLimit() {
        return announcePositionLimit;
    }

    public void setAnnouncePositionLimit(Integer announcePositionLimit) {
        this.announcePositionLimit = announcePositionLimit;
    }

    public String getPeriodicAnnounce() {
        return periodicAnnounce;
    }

    public void setPeriodicAnnounce(String periodicAnnounce) {
        this.periodicAnnounce = periodicAnnounce;
    }

    public Integer getPeriodicAnnounceFrequency() {
        return periodicAnnounceFrequency;
    }

    public void setPeriodicAnnounceFrequency(Integer periodicAnnounceFrequency) {
        this.periodicAnnounceFrequency = periodicAnnounceFrequency;
    }

    public Object getRelativePeriodicAnnounce() {
        return relativePeriodicAnnounce;
    }

    public void setRelativePeriodicAnnounce(Object relativePeriodicAnnounce) {
        this.relativePeriodicAnnounce = relativePeriodicAnnounce;
    }

    public Object getRandomPeriodicAnnounce() {
        return randomPeriodicAnnounce;
    }

    public void setRandomPeriodicAnnounce(Object randomPeriodicAnnounce) {
        this.randomPeriodicAnnounce = randomPeriodicAnnounce;
    }

    public Integer getRetry() {
        return retry;
    }

    public void setRetry(Integer retry) {
        this.retry = retry;
    }

    public Integer getWrapuptime() {
        return wrapuptime;
    }

    public void setWrapuptime(Integer wrapuptime) {
        this.wrapuptime = wrapuptime;
    }

    public Integer getPenaltymemberslimit() {
        return penaltymemberslimit;
    }

    public void setPenaltymemberslimit(Integer penaltymemberslimit) {
        this.penaltymemberslimit = penaltymemberslimit;
    }

    /**
     * Same Object contract as the other flag-style getters: the value is returned exactly as it
     * was stored.
     */
    public Object getAutofill() {
        return autofill;
    }

    public void setAutofill(Object autofill) {
        this.autofill = autofill;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public Object getAutopause() {
        return autopause;
    }

    public void setAutopause(Object autopause) {
        this.autopause = autopause;
    }

    public Integer getAutopausedelay() {
        return autopausedelay;
    }

    public void setAutopausedelay(Integer autopausedelay) {
        this.autopausedelay = autopausedelay;
    }

    public Object getAutopausebusy() {
        return autopausebusy;
    }

    public void setAutopausebusy(Object autopausebusy) {
        this.autopausebusy = autopausebusy;
    }

    public Object getAutopauseunavail() {
        return autopauseunavail;
    }

    public void setAutopauseunavail(Object autopauseunavail) {
        this.autopauseunavail = autopauseunavail;
    }

    /**
     * May be null as well as zero or negative; nothing here tells those cases apart for the
     * caller.
     */
    public Integer getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(Integer maxlen) {
        this.maxlen = maxlen;
    }

    public Integer getServicelevel() {
        return servicelevel;
    }

    public void setServicelevel(Integer servicelevel) {
        this.servicelevel = servicelevel;
    }

    /**
     * Returns the strategy exactly as stored, with no check against any list of allowed values.
     */
    public Object getStrategy() {
        return strategy;
    }

    public void setStrategy(Object strategy) {
        this.strategy = strategy;
    }

    public String getJoinempty() {
        return joinempty;
    }

    public void setJoinempty(String joinempty) {
        this.joinempty = joinempty;
    }

    public String getLeavewhenempty() {
        return leavewhenempty;
    }

    public void setLeavewhenempty(String leavewhenempty) {
        this.leavewhenempty = leavewhenempty;
    }

    /**
     * Object-typed like the other yes/no style fields; the caller decides how to interpret
     * whatever the mapper produced.
     */
    public Object getReportholdtime() {
        return reportholdtime;
    }

    public void setReportholdtime(Object reportholdtime) {
        this.reportholdtime = reportholdtime;
    }

    public Integer getMemberdelay() {
        return memberdelay;
    }

    public void setMemberdelay(Integer memberdelay) {
        this.memberdelay = memberdelay;
    }

    /**
     * Returns the boxed weight; ordering code that unboxes it must handle null first.
     */
    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Object getTimeoutrestart() {
        return timeoutrestart;
    }

    public void setTimeoutrestart(Object timeoutrestart) {
        this.timeoutrestart = timeoutrestart;
    }

    public String getDefaultrule() {
        return defaultrule;
    }

    public void setDefaultrule(String defaultrule) {
        this.defaultrule = defaultrule;
    }

    /**
     * Returns the stored string, which may be null or empty.
     */
    public String getTimeoutpriority() {
        return timeoutpriority;
    }

    /**
     * Last setter; like all the others it only assigns the value, so validation has to happen
     * before this call.
     */
    public void setTimeoutpriority(String timeoutpriority) {
        this.timeoutpriority = timeoutpriority;
    }
}
