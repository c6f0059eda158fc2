package jp.galratix.kingandroid;

public final class R {

  private R() {}

  public static final class color {
    public static int black=0x7f050022;
    public static int white=0x7f05030b;
    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background=0x7f070095;
    public static int ic_launcher_foreground=0x7f070096;
    public static int ic_launcher_r18_background=0x7f070097;
    private drawable() {}
  }

  public static final class id {
    public static int webview=0x7f0801f9;
    private id() {}
  }

  public static final class layout {
    public static int activity_main=0x7f0b001d;
    private layout() {}
  }

  public static final class mipmap {
    public static int g_ic_launcher=0x7f0d0000;
    public static int g_ic_launcher_general=0x7f0d0001;
    public static int g_ic_launcher_round=0x7f0d0002;
    public static int g_ic_launcher_round_general=0x7f0d0003;
    public static int ic_launcher=0x7f0d0004;
    public static int ic_launcher_foreground=0x7f0d0005;
    public static int ic_launcher_foreground_general=0x7f0d0006;
    public static int ic_launcher_general=0x7f0d0007;
    public static int ic_launcher_r18=0x7f0d0008;
    public static int ic_launcher_r18_foreground=0x7f0d0009;
    public static int ic_launcher_r18_round=0x7f0d000a;
    public static int ic_launcher_round=0x7f0d000b;
    public static int ic_launcher_round_general=0x7f0d000c;
    private mipmap() {}
  }

  public static final class string {
    public static int app_download_page=0x7f0f001c;
    public static int app_name=0x7f0f001d;
    public static int app_name_adult=0x7f0f001e;
    public static int app_name_general=0x7f0f001f;
    private string() {}
  }

  public static final class style {
    public static int AppTheme=0x7f10000b;
    public static int Base_Theme_KingAndroid=0x7f10005a;
    public static int Theme_KingAndroid=0x7f100229;
    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f120000;
    public static int data_extraction_rules=0x7f120001;
    private xml() {}
  }
}
