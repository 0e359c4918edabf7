// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served): the type only.
package androidx.databinding;

public interface DataBindingComponent {
}
