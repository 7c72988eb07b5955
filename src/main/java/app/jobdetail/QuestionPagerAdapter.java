/*
 * ViewPager adapter that shows one page per question, each with a position counter, the question
 * text and a list of options. Option clicks travel from OptionsAdapter through an
 * OptionClickHandler bound to this adapter and end in onOptionSelected. Each page's view also
 * serves as its key: instantiateItem adds and returns it, isViewFromObject matches it by identity,
 * and destroyItem removes it.
 */
package app.jobdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tech.onh.R;
import com.tech.onh.model.jobs.Question;

import org.jetbrains.annotations.NotNull;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QuestionPagerAdapter extends PagerAdapter {
    /**
     * Called by OptionClickHandler with the option text and an index; the constructor narrows its
     * wildcard type with an unchecked cast.
     */
    @NotNull
    public final Function2<String, Integer, Unit> onOptionSelected;
    /**
     * Page i shows questions.get(i).
     */
    @NotNull
    public final List<Question> questions;

    public QuestionPagerAdapter(@NotNull Function2<? super String, ? super Integer, Unit> onOptionSelected, @NotNull List<Question> questions) {
        Intrinsics.checkNotNullParameter(questions, "questions");
        this.onOptionSelected = (Function2<String, Integer, Unit>) onOptionSelected;
        this.questions = questions;
    }

    /**
     * getCount() is the page count and equals the number of questions.
     */
    @Override
    public int getCount() {
        return this.questions.size();
    }

    /**
     * The page key returned by instantiateItem is the page view itself, so a view matches only its own object.
     */
    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // position runs from 0 to getCount() - 1; a position outside that range makes get throw
        // IndexOutOfBoundsException.
        Question question = this.questions.get(position);
        // The counter set below is one-based: position 0 of a five-question list shows "1/5".
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.question_layout, container, false);
        ((TextView) view.findViewById(R.id.questionsCount)).setText(String.valueOf(position + 1) + "/" + this.questions.size());
        ((TextView) view.findViewById(R.id.question_text)).setText(question.getQuestion());
        RecyclerView options = view.findViewById(R.id.rvOptions);
        // Each page gets its own OptionsAdapter, given the page position and a handler bound to
        // this adapter.
        options.setAdapter(new OptionsAdapter(position, new OptionClickHandler(this), question.getOptions()));
        // One vertical column gives a single vertical list.
        options.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        options.setHasFixedSize(true);
        // PagerAdapter expects instantiateItem to add the page to the container itself;
        // destroyItem removes the same view.
        container.addView(view);
        return view;
    }

    /**
     * Removes the page view that instantiateItem added. The object must be that View.
     */
    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }
}
