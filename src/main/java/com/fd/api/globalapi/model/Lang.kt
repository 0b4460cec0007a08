/*
 * Lists the supported languages, each pairing a numeric id with a java.util.Locale and the
 * language's own name for itself, written in its native script.
 */
package com.fd.api.globalapi.model

import java.util.Locale

public enum class Lang(public val id:Int,public val locale: Locale,public val langName: String)
{
    /**
     * Ids are not in declaration order, so ordinal cannot stand in for id; ZH has id 1 though it
     * is declared twenty-first. The ids cover 1 to 25 with no gaps or repeats.
     */
    AR(3,Locale("ar"),"العربية"),
    DA(15,Locale("da"),"Dansk"),
    CS(11,Locale("cs"),"Čeština"),
    NL(9,Locale("nl"),"Nederlands"),
    HR(19,Locale("hr"),"Hrvatski"),
    SK(18,Locale("sk"),"Slovenčina"),
    EL(10,Locale("el"),"Ελληνικά"),
    /**
     * FR and DE use country locales (fr_FR, de_DE), while every other entry is language-only, so
     * only these two locales carry a region part.
     */
    FR(4,Locale.FRANCE,"Français"),
    FI(16,Locale("fi"),"Suomi"),
    IT(7,Locale.ITALIAN,"Italiano"),
    PT(13,Locale("pt"),"Português"),
    SL(20,Locale("sl"),"Slovenščina"),
    SV(12,Locale("sv"),"Svenska"),
    EN(2,Locale.ENGLISH,"English"),
    NO(17,Locale("no"),"Norsk"),
    ES(8,Locale("es"),"Español"),
    RO(23,Locale("ro"),"Română"),
    HU(14,Locale("hu"),"Magyar"),
    DE(6,Locale.GERMANY,"Deutsch"),
    PL(5,Locale("pl"),"Polski"),
    ZH(1,Locale.CHINESE,"中文"),
    HE(21,Locale("he"),"עברית"),
    RU(22,Locale("ru"),"Русский"),
    SR(24,Locale("sr"),"Српски језик"),
    BG(25,Locale("bg"),"български език"),
}
