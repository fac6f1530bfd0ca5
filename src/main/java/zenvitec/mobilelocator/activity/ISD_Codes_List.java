/*
 * Keeps the whole list screen of its parent and changes only the labels, through the codes() hook.
 */
package zenvitec.mobilelocator.activity;

/**
 * International dialling codes: the same labels that Search_Number's spinner offers, in the STD
 * list's screen.
 */
public class ISD_Codes_List extends STD_Codes_List {
    @Override
    String[] codes() {
        return Search_Number.countryNames;
    }
}
