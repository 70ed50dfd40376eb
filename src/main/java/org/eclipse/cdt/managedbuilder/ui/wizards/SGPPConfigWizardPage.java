/*
 * A wizard page that embeds the build-option editor so toolchain options can be set while a
 * project is created. The editor shows the first option category of the first configuration's
 * toolchain. createControl loads the project description, points the shared ToolSettingsPrefStore
 * at that category, and subscribes a listener so that every settings change revalidates the page.
 * validatePage reads values back through the same store. finish works only after createControl has
 * built the editor: it copies the first configuration's option values into the second
 * configuration and saves the description.
 */
package org.eclipse.cdt.managedbuilder.ui.wizards;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICResourceDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IOptionCategory;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.ISettingsChangeListener;
import org.eclipse.cdt.managedbuilder.internal.core.NotificationManager;
import org.eclipse.cdt.managedbuilder.internal.core.SettingsChangeEvent;
import org.eclipse.cdt.managedbuilder.ui.properties.BuildOptionSettingsUI;
import org.eclipse.cdt.managedbuilder.ui.properties.ToolListElement;
import org.eclipse.cdt.managedbuilder.ui.properties.ToolSettingsPrefStore;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.cdt.ui.newui.CDTPrefUtil;
import org.eclipse.cdt.ui.newui.CDTPropertyManager;
import org.eclipse.cdt.ui.newui.UIMessages;
import org.eclipse.cdt.ui.wizards.CDTCommonProjectWizard;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.preference.IPreferencePageContainer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SGPPConfigWizardPage
    extends WizardPage
    implements IPreferencePageContainer
{
    /**
     * Taken from CDTPropertyManager in createControl; finish edits it and writes it back to the
     * project.
     */
    private ICProjectDescription projectDescription;
    private IProject             project;
    /**
     * category, toolChain and rootInfo all come from the first configuration and are reused in
     * finish to read the values chosen in the editor.
     */
    private IOptionCategory      category;
    private IToolChain           toolChain;
    private IResourceInfo        rootInfo;
    /**
     * Becomes true only when a project existed and the editor was built; finish and
     * optionSpecified do nothing while it is false.
     */
    private boolean              controlCreated = false;
    /**
     * Supplies the selected toolchains whose required options validatePage checks.
     */
    private MBSWizardHandler     handler;

    public SGPPConfigWizardPage( IWizard             wizard,
                                 MBSWizardHandler    wizardHandler )
    {
        super( "Sourcery G++ Configuration" );

        handler = wizardHandler;
        setTitle( "Sourcery G++ Configuration" );
        setMessage( "Specify the desired Sourcery G++ project properties below" );
        setWizard( wizard );
    }

    /**
     * Fires for every event published by NotificationManager while subscribed, so the wizard's
     * buttons and this page's completion track each option edit.
     */
    private ISettingsChangeListener listener = new ISettingsChangeListener() {
        @Override
        public void settingsChanged( SettingsChangeEvent event ) {
            if(    (getWizard() != null)
                && (getWizard().getContainer() != null) )
            {
                getWizard().getContainer().updateButtons();
            }
            setPageComplete( validatePage() );
        }
    };

    @Override
    public void createControl( Composite parent )
    {
        Composite c = new Composite(parent, SWT.NONE);
        c.setLayoutData( new GridData(GridData.FILL_BOTH) );
        GridLayout g = new GridLayout( 1, false );
        c.setLayout( g );

        if ( getWizard() instanceof CDTCommonProjectWizard ) {
            CDTCommonProjectWizard nmWizard = (CDTCommonProjectWizard) getWizard();
            // When this returns null, no editor is built, controlCreated stays false and the page
            // shows an empty composite.
            project = nmWizard.getProject( true, false );

            if ( project != null ) {
                CDTPrefUtil.getBool( "properties.manage.config.disable" );

                projectDescription = CDTPropertyManager.getProjectDescription( project );

                ICConfigurationDescription[] cfgDescs  = projectDescription.getConfigurations();
                // Only the first configuration is edited here; the array must be non-empty or
                // indexing throws.
                ICConfigurationDescription   cfgDesc   = cfgDescs[0];
                IConfiguration               cfg       = ManagedBuildManager.getConfigurationForDescription( cfgDesc.getConfiguration() );
                rootInfo                               = cfg.getRootFolderInfo();
                ICResourceDescription        rd        = cfgDesc.getRootFolderDescription();
                toolChain   = cfg.getToolChain();
                IOptionCategory[]  categories = toolChain.getChildCategories();
                // The toolchain must have at least one child category, or this indexing throws.
                category = categories[0];
                // The shared store's selection must match the editor's category, because
                // optionSpecified later looks options up through the same store.
                ToolSettingsPrefStore.getDefault().setSelection( rd, new ToolListElement( null, toolChain, categories[0] ), category );
                BuildOptionSettingsUI optionsEditor = new BuildOptionSettingsUI( cfg, rootInfo, toolChain, category );
                optionsEditor.createControl( c );
                GridData gd2 = new GridData(GridData.FILL_BOTH);
                optionsEditor.getControl().setLayoutData( gd2 );
                // Registering this page as the container makes the editor use getPreferenceStore
                // below; the update methods are empty because refreshing is done by the listener
                // instead.
                optionsEditor.setContainer( this );

                NotificationManager.getInstance().subscribe( listener );

                // Unsubscribing when the parent is disposed keeps the listener from outliving the
                // page's widgets.
                parent.addDisposeListener( new DisposeListener() {
                    @Override
                    public void widgetDisposed( DisposeEvent e ) {
                        NotificationManager.getInstance().unsubscribe( listener );
                    }
                });
                controlCreated = true;
            }
        }
        // Validation runs even when no editor was created, so required options can still block
        // completion.
        setPageComplete( validatePage() );
        setControl( c );
    }

    /**
     * Returns the same store whose selection createControl set, so the editor and optionSpecified
     * see the same values.
     */
    public IPreferenceStore getPreferenceStore() {
        return ToolSettingsPrefStore.getDefault();
    }

    public void updateButtons()                            { }
    public void updateMessage()                            { }
    public void updateTitle()                              { }

    public void finish()
    {
        if ( !controlCreated ) {
            return;
        }
        // Copy the values chosen for the first configuration into the second one,
        // mapping ".debug." ids to their ".release." counterparts.
        Object[][] options  = category.getOptions( rootInfo, toolChain );
        ICConfigurationDescription[] cfgDescs  = projectDescription.getConfigurations();
        // Requires at least two configurations; the second is treated as the counterpart that
        // receives the copied values.
        ICConfigurationDescription   otherCfgDesc   = cfgDescs[1];
        IConfiguration               otherCfg       = ManagedBuildManager.getConfigurationForDescription( otherCfgDesc.getConfiguration() );
        IToolChain                   otherToolChain = otherCfg.getToolChain();
        IOptionCategory              otherCategory  = otherToolChain.getChildCategories()[0];
        Object[][] otherOptions  = otherCategory.getOptions( otherCfg.getRootFolderInfo(), otherToolChain );

        // Options are paired by index, so both categories must list their options in the same
        // order, and the second list must be at least as long as the first.
        for( int i = 0; i < options.length; i++ ) {
            IOption opt = (IOption)options[i][1];
            IOption otherOption = (IOption)otherOptions[i][1];
            try {
                String name   = opt.getStringValue();
                // For example, "lib.debug.a" becomes "lib.release.a"; a value without ".debug." is
                // copied unchanged.
                name = name.replace( ".debug.", ".release." );

                // If the second option resolves the mapped name to a non-empty enumerated id, that
                // id is stored; otherwise the mapped string itself is stored.
                String enumId = otherOption.getEnumeratedId( name );

                ManagedBuildManager.setOption( otherCfg.getRootFolderInfo(),
                                               otherToolChain,
                                               otherOption,
                                               enumId != null && enumId.length() > 0 ? enumId : name );
            } catch( BuildException e ) { }
        }

        try {
            // Persists both the edits made through the editor and the values copied above; a
            // failure is logged rather than thrown.
            CoreModel.getDefault().setProjectDescription( project, projectDescription );
        } catch( CoreException e ) {
            CUIPlugin.getDefault().logErrorMessage( UIMessages.getString( "AbstractPage.11" ) + e.getLocalizedMessage() );
        }
    }

    /**
     * Reports whether the option with this id holds a string that differs from its string default;
     * for example, a default of "none" with a value of "m3" gives true. An option with a
     * non-string default never counts as specified.
     */
    public boolean optionSpecified( String id )
    {
        if ( !controlCreated ) {
            return false;
        }
        // The store returns an array whose element at index 1 is the IOption, the same layout as
        // the category option rows in finish.
        Object[] option = ToolSettingsPrefStore.getDefault().getOption( id );

        if ( option != null ) {
            IOption changedOption = (IOption)option[1];

            try {
                String value = changedOption.getStringValue();
                Object defaultValue = changedOption.getDefaultValue();

                if ( !(defaultValue instanceof String) ) {
                    return false;
                } else {
                    String defaultValueString = (String)defaultValue;

                    if ( value.equals( defaultValueString ) ) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch( BuildException e ) {
                // After the trace is printed, control falls through to the final return, so the
                // option counts as unspecified.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Checks only the handler's first selected toolchain. The first required option without a
     * value sets an error message that names it and makes the page incomplete; when none is
     * missing, the message is cleared.
     */
    protected boolean validatePage()
    {
        IToolChain[] toolChains = handler.getSelectedToolChains();
        if ( toolChains.length != 0 ) {
            IToolChain tc = toolChains[0];
            IOption[]  options = tc.getOptions();
            for( IOption opt: options ) {
                if ( opt.mustBeSpecifiedOnProjectCreation() ) {
                    if ( !optionSpecified( opt.getId() ) ) {
                        setErrorMessage( "No value for '"+opt.getName()+"' is specified" );
                        return false;
                    }
                }
            }
        }
        setErrorMessage( null );
        return true;
    }

    /**
     * Static so the wizard can ask even when the page was never created. In that case nothing can
     * have been set, so any required option on the first selected toolchain blocks finishing.
     */
    static public boolean canFinish( SGPPConfigWizardPage page, MBSWizardHandler handler )
    {
        if ( page != null ) {
            return page.validatePage();
        } else {
            IToolChain[] toolChains = handler.getSelectedToolChains();
            // With no selected toolchain, or a null first entry, there is nothing to require.
            if (    (toolChains.length == 0)
                 || (toolChains[0] == null) ) {
                return true;
            }
            IToolChain tc = toolChains[0];
            IOption[]  options = tc.getOptions();
            for( IOption opt: options ) {
                if ( opt.mustBeSpecifiedOnProjectCreation() ) {
                    return false;
                }
            }
        }
        return true;
    }
}
