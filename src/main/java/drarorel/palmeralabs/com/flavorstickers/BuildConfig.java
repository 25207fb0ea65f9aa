package drarorel.palmeralabs.com.flavorstickers;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.palmeralabs.censored_stickers";
  public static final String BUILD_TYPE = "app_censored_release";
  public static final String FLAVOR = "app_censored";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "19.3";
  public static final String admob_app_id = "ca-app-pub-0000000000000000~0000000000";
  public static final boolean mostrar_anuncios = true;
  public static final String in_app_no_ads_sku = "no_ads";
  public static final String pk_r_p = "BAQADIwC6vhfbHiAH2uy1E1Et33Hk1cpAlMerAywqrmnhA/x605Lds34YtK8ZUMfgC1yyoBss/06moZ5WFymon2+toDSWbM+VzPurrX3ZWL2UB9iSDti7hWRWivQXUCtlxBXWWwS5SPWMUX6rUswOG+0GzAywQUHJiIrpEPf5dyrI9ABTP+VTi07K5V2zziSAV6V4lPsK2gf7TU7eK/fF5lm8yGnF96eI817tG72l5Avq6ZcXbfshomhkY4N6z5V04mgIoTHYsnE2Q6Vbe/+u2dlElU3iSK6q1H1WNUHuFuWWrs2KdomOg5LaukdELRIcCF9SrxWx8FVvvGo2XnvLPq8raD/cqF9TmiAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM";
}
