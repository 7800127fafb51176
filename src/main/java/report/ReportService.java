package report;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The report (complaint) service behind route /INFORMATION/ireport_provider: bound to the screen
 * it reports from, it reports a user or item by id and report type (4: anchor, 6: video, 7: match).
 */
public interface ReportService extends IProvider {

    void bind(Activity activity);

    void report(String id, int type);
}
