package gesture;

import dex.ClassNode;
import dex.MethodInfo;
import me.galriZo.feature.dexbrowser.ui.PackageTreeViewModel;

/** A member row's tap in the dex browser: kind 3 shows the field's detail, 5 the method's, under the class title. */
public final class MemberClickAction implements kotlin.jvm.functions.Function0 {
    public final PackageTreeViewModel viewModel;
    public final String title;
    public final Object member;
    public final int kind;

    public MemberClickAction(PackageTreeViewModel viewModel, String title, Object member, int kind) {
        this.viewModel = viewModel;
        this.title = title;
        this.member = member;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            viewModel.viewFieldDetail((ClassNode) member, title);
        } else {
            viewModel.viewMethodDetail((MethodInfo) member, title);
        }
        return kotlin.Unit.INSTANCE;
    }
}
