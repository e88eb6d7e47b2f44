// Stand-in for Google Mobile Ads FullScreenContentCallback (short name p5.h_2): a() dismissed, b(AdError) failed to show, c() shown.
package p5;

public abstract class h_2 {
    public void a() {
    }

    public void b(com.google.android.gms.ads.a_2 adError) {
    }

    public void c() {
    }
}
