package com.brimeto.android.model.account;

import com.brimeto.android.model.CommonDataResult;

/** The account page's resource slots (free gift, middle banner, FAQ video, FAQ, new-user gift, wholesale), each read from its zebra resource. */
public class AccountZebraMakeup {
    public CommonDataResult freeGift;
    public CommonDataResult middleBanner;
    public CommonDataResult faqVideo;
    public CommonDataResult faq;
    public CommonDataResult newUserGift;
    public CommonDataResult wholesale;
}
