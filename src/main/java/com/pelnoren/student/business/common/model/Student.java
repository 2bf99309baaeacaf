/*
 * Holds one student's profile: school and class, coach and contact phone numbers, picture and
 * media links, class-booking limits and status, a set of public string flags, and a nested
 * app-version record. Nothing here computes anything. Each getter returns its field as stored, and
 * each setter overwrites it. Most private strings start as an empty string, so an untouched
 * instance reads "" rather than null. The public fields, appVersionInfo and the fields without an
 * initializer start as null, and int fields start as 0.
 */
package com.pelnoren.student.business.common.model;

import com.lib.base.bean.BufData;

import java.io.Serializable;

/**
 * Java serialization covers the whole object graph. No serialVersionUID is declared, so the
 * runtime derives one from the class shape, and adding, removing or retyping a field makes
 * previously serialized instances fail to deserialize.
 */
public class Student extends BufData implements Serializable {

    /**
     * Reads 0 until setHasCustom is called.
     */
    private int hasCustom;

    /**
     * These public string flags have no getters or setters, so callers read and assign them
     * directly; each stays null until something assigns it.
     */
    public String isStudyAnytime;
    public String isStuSubCoa;
    public String isSchSubStu;
    public String isAllowSubOverTime;
    public String isForceComment;
    public String currentSubjectName;
    public String cityName;
    public String isForceSign;

    public String appUrl;
    /**
     * Null until assigned, so code reading appVersionInfo.version must check it for null first.
     */
    public appInfoBean appVersionInfo;

    /**
     * Declared static so it can be created and serialized without an enclosing Student. It must
     * stay Serializable because a Student holding a non-null appVersionInfo is serialized together
     * with it, and a non-serializable value there would fail with NotSerializableException.
     */
    public static class appInfoBean implements Serializable{
        public String version;
        public String versionCode;
        public String appType;
        public String terminal;
        public String isNew;
        public String appVersionType;
        public String isForceUpdate;
    }
	/**
	 * Initialized to an empty string so getters return "" on a fresh object; a setter given null
	 * replaces that default with null.
	 */
	private String studentId = "";
	private String schoolName = "";
	private String schoolLogo = "";

	/**
	 * schoolId is not declared in this class, so the name resolves to a field inherited from
	 * BufData, and this getter and setter work on that inherited field.
	 */
	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	private String name = "";
	private String classInfo = "";
	private String coach = "";
	private String coachAesId = "";
	private String studentAesId = "";
	private String carType = "";
	private String mainPic = "";
	private String mediaPic1 = "";
	private String mediaPic2 = "";
	private String mediaPic3 = "";
	private String mediaPic4 = "";
	private String mediaPic5 = "";
	private String phoneNum = "";
	private String cardNo = "";
	private String address = "";
	private String coachPhoneNum = "";
	private String conPhoneNum = "";
	private String bizPhoneNum = "";
	private String zsPhoneNum = "";
	/**
	 * The mediaPic and mediaUrl slots are numbered 1 to 5 as separate fields rather than an array,
	 * so a sixth slot needs a new field plus its getter and setter.
	 */
	private String mediaUrl1 = "";
	private String mediaUrl2 = "";
	private String mediaUrl3 = "";
	private String mediaUrl4 = "";
	private String mediaUrl5 = "";
	/**
	 * From here through hasBookedTime, only isCoaGroup and versionType start as "". The rest read
	 * null (Strings) or 0 (ints) until set.
	 */
	private String coachId;
	private String bookType;

	/**
	 * The default of 0 is not among the listed values 1 to 3, so a Student whose status was never
	 * set can be told apart from every listed state.
	 */
	private int bookStatus;		//班级预约状态, 1:等待开课前不可预约, 2: 可预约，3: 无可预约班级

	private String bookTimeLength;
	private String currentSubject;
	private String subClassName;

    /**
     * 阶段开课方式(标识科二、科三在总开课时间内的开课方式)
     * 0 未开课
     * 1 统一开课
     * 2 单独开课
     * 3 关联开课
     * 4 单独开课
     * 5 动态开课
     */
    private int stageOpenType;

    /**
     * 当前班级预约第几科目，0科一，3科二，2科三，4 表示第二阶段科二,5表示第二阶段科三
     */
    private String openBookSubject;

    /**
     * 最多可预约几节课，-1表示不限制预约节数
     */
    private int maxBookTimes;

    /**
     * 剩余可预约的节数，如果最多可预约几节课为-1，则这里显示什么是无限制
     */
    private int remainBookTimes;

    /**
     * 预约距离当前的天数
     */
    private int bookDayAdvance;

    /**
     * 是否是带教教练展示信息
     * 0是不显示，1是显示
     */
    private String isCoaGroup = "";

	private String versionType = "";
    private String hasBookedTime;

    /**
     * Returns the raw code without validation. 0 is both the default and the listed value for not
     * yet open, so an unset instance reads as not open.
     */
    public int getStageOpenType() {
        return stageOpenType;
    }

    public void setStageOpenType(int stageOpenType) {
        this.stageOpenType = stageOpenType;
    }

    public String getOpenBookSubject() {
        return openBookSubject;
    }

    public void setOpenBookSubject(String openBookSubject) {
        this.openBookSubject = openBookSubject;
    }

    /**
     * Returns the stored value as is, including the -1 sentinel for no limit, so callers must test
     * for -1 before using it as a count or comparing it with remainBookTimes.
     */
    public int getMaxBookTimes() {
        return maxBookTimes;
    }

    public void setMaxBookTimes(int maxBookTimes) {
        this.maxBookTimes = maxBookTimes;
    }

    public int getRemainBookTimes() {
        return remainBookTimes;
    }

    /**
     * Stores the value without checking it against maxBookTimes or clamping it, so a negative
     * count or one above the maximum is kept as given.
     */
    public void setRemainBookTimes(int remainBookTimes) {
        this.remainBookTimes = remainBookTimes  ;
    }

    public int getBookDayAdvance() {
        return bookDayAdvance;
    }

    public void setBookDayAdvance(int bookDayAdvance) {
        this.bookDayAdvance = bookDayAdvance;
    }

    public String getHasBookedTime() {
        return hasBookedTime;
    }

    public void setHasBookedTime(String hasBookedTime) {
        this.hasBookedTime = hasBookedTime;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getCoachId() {
        return coachId;
    }
    public void setClassBookStatus() {
        this.bookStatus = this.bookStatus;
    }
    public int getHasCustom() {
        return hasCustom;
    }

    public void setHasCustom(int hasCustom) {
        this.hasCustom = hasCustom;
    }
    public int getBookStatus() {
        return bookStatus;
    }

    /**
     * Accepts any int, so values outside the documented 1 to 3 are stored unchanged.
     */
    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }
    public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getBookTimeLength() {
		return bookTimeLength;
	}

	public void setBookTimeLength(String bookTimeLength) {
		this.bookTimeLength = bookTimeLength;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getSchoolLogo() {
		return schoolLogo;
	}

	public void setSchoolLogo(String schoolLogo) {
		this.schoolLogo = schoolLogo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassInfo() {
		return classInfo;
	}

	public void setClassInfo(String classInfo) {
		this.classInfo = classInfo;
	}

	public String getCoach() {
		return coach;
	}

	public void setCoach(String coach) {
		this.coach = coach;
	}

	public String getCoachAesId() {
		return coachAesId;
	}

	public void setCoachAesId(String coachAesId) {
		this.coachAesId = coachAesId;
	}

	public String getStudentAesId() {
		return studentAesId;
	}

	public void setStudentAesId(String studentAesId) {
		this.studentAesId = studentAesId;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getMainPic() {
		return mainPic;
	}

	public void setMainPic(String mainPic) {
		this.mainPic = mainPic;
	}

	public String getMediaPic1() {
		return mediaPic1;
	}

	public void setMediaPic1(String mediaPic1) {
		this.mediaPic1 = mediaPic1;
	}

	public String getMediaPic2() {
		return mediaPic2;
	}

	public void setMediaPic2(String mediaPic2) {
		this.mediaPic2 = mediaPic2;
	}

	public String getMediaPic3() {
		return mediaPic3;
	}

	public void setMediaPic3(String mediaPic3) {
		this.mediaPic3 = mediaPic3;
	}

	public String getMediaPic4() {
		return mediaPic4;
	}

	public void setMediaPic4(String mediaPic4) {
		this.mediaPic4 = mediaPic4;
	}

	public String getMediaPic5() {
		return mediaPic5;
	}

	public void setMediaPic5(String mediaPic5) {
		this.mediaPic5 = mediaPic5;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCoachPhoneNum() {
		return coachPhoneNum;
	}

	public void setCoachPhoneNum(String coachPhoneNum) {
		this.coachPhoneNum = coachPhoneNum;
	}

	public String getConPhoneNum() {
		return conPhoneNum;
	}

	public void setConPhoneNum(String conPhoneNum) {
		this.conPhoneNum = conPhoneNum;
	}

	public String getBizPhoneNum() {
		return bizPhoneNum;
	}

	public void setBizPhoneNum(String bizPhoneNum) {
		this.bizPhoneNum = bizPhoneNum;
	}

	public String getZsPhoneNum() {
		return zsPhoneNum;
	}

	public void setZsPhoneNum(String zsPhoneNum) {
		this.zsPhoneNum = zsPhoneNum;
	}

	public String getMediaUrl1() {
		return mediaUrl1;
	}

	public void setMediaUrl1(String mediaUrl1) {
		this.mediaUrl1 = mediaUrl1;
	}

	public String getMediaUrl2() {
		return mediaUrl2;
	}

	public void setMediaUrl2(String mediaUrl2) {
		this.mediaUrl2 = mediaUrl2;
	}

	public String getMediaUrl3() {
		return mediaUrl3;
	}

	public void setMediaUrl3(String mediaUrl3) {
		this.mediaUrl3 = mediaUrl3;
	}

	public String getMediaUrl4() {
		return mediaUrl4;
	}

	public void setMediaUrl4(String mediaUrl4) {
		this.mediaUrl4 = mediaUrl4;
	}

	public String getMediaUrl5() {
		return mediaUrl5;
	}

	public void setMediaUrl5(String mediaUrl5) {
		this.mediaUrl5 = mediaUrl5;
	}

    public String getCurrentSubject() {
        return currentSubject;
    }

    public void setCurrentSubject(String currentSubject) {
        this.currentSubject = currentSubject;
    }

    public String getSubClassName() {
        return subClassName;
    }

    public void setSubClassName(String subClassName) {
        this.subClassName = subClassName;
    }


    /**
     * Returns "" on a fresh instance because of the field initializer, not null.
     */
    public String getIsCoaGroup() {
        return isCoaGroup;
    }

    public void setIsCoaGroup() {
        this.isCoaGroup = isCoaGroup;
    }

    /**
     * Stores the argument as given; the field comment lists 0 and 1, but nothing here checks the
     * value.
     */
    public void setIsCoaGroup(String isCoaGroup) {
        this.isCoaGroup = isCoaGroup;
    }
}
