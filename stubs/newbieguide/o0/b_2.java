/*
 * Stand-in for NewbieGuide's OnGuideChangedListener (not served), under the obfuscated name the
 * app implements: a(controller) when the guide shows, b(controller) when it is taken away.
 */
package o0;

public interface b_2 {
    void a(com.app.hubert.guide.core.b_2 controller);

    void b(com.app.hubert.guide.core.b_2 controller);
}
